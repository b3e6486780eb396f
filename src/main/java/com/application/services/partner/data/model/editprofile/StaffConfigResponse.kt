/*
 * Wraps a staff settings reply in a status, message and numeric code, with the StaffConfig payload
 * under the data key.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StaffConfigResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("code")
    @Expose
    val code: Int?,
    @SerializedName("data")
    @Expose
    val staffConfig: StaffConfig? = null
)
