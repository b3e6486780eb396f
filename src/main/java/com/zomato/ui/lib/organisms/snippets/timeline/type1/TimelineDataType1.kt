/*
 * Gson-mapped data for a timeline snippet holds the timeline entries, whether the snippet is
 * expanded, and a right icon. It also serves a spacing setting to the list through getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline

data class TimelineDataType1(

    @Expose
    @SerializedName("is_expanded")
    private var isExpanded: Boolean? = false,

    @Expose
    @SerializedName("timeline")
    private val timeline: List<Timeline>? = null,

    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconData? = null,

    val spacingConfiguration: Spacing? = null,

) : BaseTrackingData(),
    SpacingWrapper,
    SnippetItem {
    /**
     * Spacing comes only from spacingConfiguration and stays null unless it was set.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
