/*
 * Carries a logout result: a nullable status string and a flag read from the JSON key lastDevice.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogoutStatusResponse(

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("lastDevice")
    @Expose
    val isLastDevice: Boolean
)
