/*
 * Describes a two-part snippet parsed from JSON: a top container that reuses the type 14 snippet
 * data, a bottom container that reuses the type 38 data, and primary and secondary click actions,
 * plus a few view-state fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * Every property is nullable or has a default, so a payload missing any key still builds. The last
 * three properties have no JSON key and stay null or false until code sets them.
 */
data class ImageTextSnippetDataType36(
    @Expose @SerializedName("top_container") val topContainer: ImageTextSnippetDataType14? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ImageTextSnippetDataType38? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

    // data internally sets
    var subTitle4Visibility: Int? = null,
    var shouldShowRatingView: Boolean = false,
    var longestTitleText: String? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem
