/*
 * Content revealed when the accordion expands. It has two optional lists, one of two-text rows and
 * one of icon-with-text items; either may be null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

data class ExpandedStateContainer(
    @SerializedName("subtitle_list")
    @Expose
    val subTitleList: List<ExpandedHorizontalContainer>? = null,

    @SerializedName("icon_text_list")
    @Expose
    val singleSubtitlesList: List<ZIconWithTextData>? = null,
) : Serializable
