/*
 * Pairs an SSID string with an optional location whose Gson-mapped latitude, longitude and
 * last-use time may each be null.
 */
package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSIDLocationEntity(val ssid: String,
                              val location: LocationData?) {

    /**
     * lastUsedAt defaults to null, and BalanceLRUComparator counts null as 0.
     */
    data class LocationData(
        @Expose @SerializedName("latitude") private val latitude: Double?,
        @Expose @SerializedName("longitude") private val longitude: Double?,
        @Expose @SerializedName("last_used_at") val lastUsedAt: Long? = null
    ) : Serializable
}
