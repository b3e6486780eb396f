package com.application.services.uikit.utils.tracking

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field may be null; an item without event names or a non-blank table name is skipped when
 * sending.
 */
@Parcelize
data class ZMTrackingDataItem(
    val tableName: String? = null,
    val commonPayload: String? = null,
    val eventNames: EventNames? = null
) : Parcelable {

    /**
     * Payloads per event type: tap, impression, served, and any other type in [extraEventNames].
     */
    @Parcelize
    class EventNames(
        val tapPayload: String? = null,
        val impressionPayload: String? = null,
        val servePayload: String? = null,
        val extraEventNames: Map<String, String>? = null
    ) : Parcelable {

        companion object
    }
}
