/*
 * Gson model of a device query reply: a message, a status and a numeric code, plus the device
 * count found under "data".
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResDeviceResponse (
    @SerializedName("message") @Expose val message : String?,
    @SerializedName("status") @Expose val status : String?,
    @SerializedName("code") val code : Int?,
    @SerializedName("data") @Expose val deviceCount: DeviceCount?,
)
