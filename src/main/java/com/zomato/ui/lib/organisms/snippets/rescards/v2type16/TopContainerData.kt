/*
 * Groups the two pieces of the card's top container, the rating info strip and a left tag, each
 * parsed independently from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data

/**
 * Either part may be null without affecting the other.
 */
data class TopContainerData(
    @Expose @SerializedName("rating_info") val ratingInfoData: RatingInfoData? = null,
    @Expose @SerializedName("left_tag") val leftTagData: InfoRailType4Data? = null
) : BaseSnippetData()
