/*
 * Gson model for one tag, mapping JSON keys such as click_action, bg_color, border_color, title
 * and icon onto nullable properties, so any of them may be missing. It extends BaseTrackingData
 * and is Serializable, so it can travel inside TagsDataWithWeight.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class CustomTagData(
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose @SerializedName("title")
    val title: TextData2? = null,

    @Expose @SerializedName("icon")
    val icon: IconData? = null
) : BaseTrackingData(), Serializable
