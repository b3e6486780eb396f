package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The rating block of an order card: a title, the given rating (or rating snippets shown in place
 * of the star bar), the rating's click action and the feedback button. isBottomButtonVisible is
 * client state set while the feedback button flips.
 */
class OrderHistoryType2RatingContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating") val rating: Int? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    var isBottomButtonVisible: Boolean? = null
) : BaseTrackingData(), Serializable
