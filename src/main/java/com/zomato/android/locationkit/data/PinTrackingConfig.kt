/*
 * Groups tracking payloads for pin, unpin and cell events under one optional key, each as its own
 * nullable TrackingData list.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A null list and an empty list stay distinct here: null means the JSON key was absent or null.
 */
data class PinTrackingConfig(
    @Expose @SerializedName("key") private val key: String? = null,
    @Expose @SerializedName("pin_tracking_data") private val pinTrackingData: List<TrackingData>? = null,
    @Expose @SerializedName("unpin_tracking_data") private val unpinTrackingData: List<TrackingData>? = null,
    @Expose @SerializedName("cell_tracking_data") private val cellTrackingData: List<TrackingData>? = null
): Serializable
