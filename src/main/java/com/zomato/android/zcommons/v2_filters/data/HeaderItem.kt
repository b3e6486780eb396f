/*
 * Describes one header entry of the filters sheet: its title, the filter ids it groups, whether it
 * is selected and whether a bottom button shows. It also carries several tracking lists and an
 * isTracked flag that it exposes through UiTrackingData.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import java.io.Serializable

data class HeaderItem(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("filter_ids") @Expose val filterIds: List<String>? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("show_bottom_button") @Expose val showBottomButton: Boolean? = null,
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>?,
    val appsFlyerTrackingDataList: List<TrackingData>?,
    val firestoreTrackingList: List<TrackingData?>?,
    val appsEventMetaDataList: List<TrackingData?>?,
    val firebaseTrackingList: List<TrackingData?>?,
    override var isTracked: Boolean
) : Serializable, UiTrackingData {
    /**
     * Both overrides return a constant false, so neither impression nor click tracking is ever
     * turned off for a header item.
     */
    override fun disableImpressionTracking(): Boolean = false
    override fun disableClickTracking(): Boolean = false
}
