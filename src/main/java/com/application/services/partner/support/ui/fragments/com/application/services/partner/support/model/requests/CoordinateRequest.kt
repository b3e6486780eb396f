/*
 * Holds a latitude and longitude as nullable strings, which Gson reads and writes under the keys
 * latitude and longitude.
 */
package com.application.services.partner.support.ui.fragments.com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoordinateRequest(
    @Expose
    @SerializedName("latitude")
    val latitude: String?,
    @Expose
    @SerializedName("longitude")
    val longitude:String?
)
