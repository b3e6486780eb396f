/*
 * Groups three optional lists of tracking entries, one each for the map, the current-location
 * action on the map and the map search.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * This is a plain class with mutable properties and no constructor parameters, so it has no
 * generated equals or copy.
 */
class TrackingConfig : Serializable {
    @Expose
    @SerializedName("map_tracking_data")
    var mapTrackingData: List<TrackingData>? = null

    @Expose
    @SerializedName("map_current_location_tracking_data")
    var mapCurrentLocationTrackingData: List<TrackingData>? = null

    @Expose
    @SerializedName("map_search_tracking_data")
    var mapSearchTrackingData: List<TrackingData>? = null
}
