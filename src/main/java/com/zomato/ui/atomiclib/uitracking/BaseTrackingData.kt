package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the API's items that carry tracking payloads. isTracked is client state and is not
 * read from the response.
 */
open class BaseTrackingData : UiTrackingData, Serializable {
    @Expose
    @SerializedName("tracking_data")
    override var trackingDataList: List<TrackingData>? = null

    @Transient
    override var isTracked: Boolean = false

    @Expose
    @SerializedName("clever_tap_tracking_data")
    var cleverTapTrackingDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("apps_flyer_tracking_data")
    var appsFlyerTrackingDataList: List<TrackingData>? = null

    @Expose
    @SerializedName("apps_event_meta_data")
    var appsEventMetaDataList: List<TrackingData>? = null

    /**
     * Keeps the tracking payloads of [source], the data this item was built from; a null source
     * leaves them as they are.
     */
    companion object {
        /**
         * A tracking holder carrying [trackingDataList], for code that passes tracking payloads
         * on as tracking data.
         */
        @JvmStatic
        fun fromTrackingDataList(trackingDataList: List<TrackingData>?): BaseTrackingData =
            BaseTrackingData().apply { this.trackingDataList = trackingDataList }

        @JvmStatic
        fun create(trackingDataList: List<TrackingData>?): BaseTrackingData = fromTrackingDataList(trackingDataList)

        /**
         * The same holder, under the name the story pages build their tap payloads with.
         */
        @JvmStatic
        fun buildTrackingData(trackingDataList: List<TrackingData>?): BaseTrackingData = fromTrackingDataList(trackingDataList)
    }

    fun extractAndSaveBaseTrackingData(source: UiTrackingData?) {
        source ?: return
        trackingDataList = source.trackingDataList
    }
}
