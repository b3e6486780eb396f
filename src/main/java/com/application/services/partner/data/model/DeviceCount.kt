/*
 * Wraps a single nullable device count read from the device_count JSON key.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceCount(
        @Expose
        @SerializedName("device_count")
        val count: Int?,
)
