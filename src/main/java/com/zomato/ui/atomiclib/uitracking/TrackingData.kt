package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking event: the table it goes to and its payload, a JSON string.
 */
data class TrackingData(
    @Expose @SerializedName("table") var tableName: String? = null,
    @Expose @SerializedName("payload") var payload: String? = null,
    // The event names the payload is sent under (keys PLACEHOLDER: "event_names", "tap",
    // "impression", "dismiss", "custom").
    @Expose @SerializedName("event_names") var eventNames: EventNames? = null,
) : Serializable {

    /** The id of this tracking entry, kept as the last clicked one (key PLACEHOLDER: "tracking_id"). */
    @Expose
    @SerializedName("tracking_id")
    var trackingId: String? = null

    /**
     * What a shared screenshot records of this entry (kept as "tracking_data_sharing" for the share
     * that follows): its payload.
     */
    fun getTitle(): String? = payload

    /** The names of the tap, impression and dismiss events, and any custom ones by key. */
    data class EventNames(
        @Expose @SerializedName("tap") val tap: String? = null,
        @Expose @SerializedName("impression") val impression: String? = null,
        @Expose @SerializedName("dismiss") val dismiss: String? = null,
        @Expose @SerializedName("custom") val custom: Map<String, String>? = null,
    ) : Serializable
}
