/*
 * Describes the rating block of a restaurant card as parsed by Gson: border, separator color,
 * rating snippet, right button, subtitle, alignment and click action, each left null when its key
 * is absent. Extending BaseTrackingData adds whatever tracking fields that class declares.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * ratingData is read from either the rating or the rating_snippet key; if both keys appear, Gson
 * keeps the last one it reads.
 */
data class RatingContainerData(
    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("separator_color")
    @Expose
    val separatorColor: ColorData? = null,

    @SerializedName(value = "rating", alternate = ["rating_snippet"])
    @Expose
    val ratingData: RatingSnippetItemData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,

    @SerializedName("alignment")
    @Expose
    val alignment: TextData2.Alignment? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    ) : BaseTrackingData()
