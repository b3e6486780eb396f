/*
 * Gson model for a rider's coordinates. It converts to a Maps LatLng and returns null instead when
 * either latitude or longitude is missing.
 */
package com.application.services.partner.order.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiderLatLng(
    @Expose @SerializedName("lat") val latitude: Double?,
    @Expose @SerializedName("lng") val longitude: Double?
) {
    fun toLatLng(): LatLng? {
        if(latitude == null || longitude == null) return null
        return LatLng(latitude,longitude)
    }
}
