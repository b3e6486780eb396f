/*
 * Holds an expandable timeline tile for a list. JSON supplies the title, order time, timeline
 * units, tracking details and image, while timelineList, isExpanded and layoutConfigData are local
 * state that the screen fills or toggles.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The local fields are constructor properties, so they are parcelled and count in equals and
 * hashCode, and expanding a tile makes it unequal to its collapsed copy; getUniqueId leaves them
 * out.
 */
@Parcelize
data class ExpandableTimelineTileData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("ordered_on")
    val orderedOn: String?,
    @Expose
    @SerializedName("timelines")
    val timelines: List<TimelineTileUnit>?,
    @Expose
    @SerializedName("tracking_details")
    val trackingDetails: TimelineTrackingData?,
    @Expose
    @SerializedName("image")
    val image: String?,
    var timelineList: List<StepItemRVData> = listOf(),
    var isExpanded: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, Parcelable, LayoutConfigurable {
    // Falls back to a hash of the JSON fields when no title is present
    override fun getUniqueId(): String = title ?: listOf(orderedOn, timelines, trackingDetails, image).hashCode().toString()
}
