/*
 * Mutable Gson model for a bottom row holding image items, an optional tail button, a click action
 * and a max count, with every field defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("max_count")
    @Expose
    private var maxCount: Int? = null,
    @SerializedName("tail_button")
    @Expose
    var tailButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("items")
    @Expose
    var items: List<ImageData2>? = null
) : BaseTrackingData(), Serializable
