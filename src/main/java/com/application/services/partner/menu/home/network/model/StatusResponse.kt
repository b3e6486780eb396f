/*
 * Reads a status reply through Gson. The message and autoTurnOnTime are public, while status is
 * parsed into a private field that no caller can read.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusResponse(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("status")
    private val status: String?,
    @Expose
    @SerializedName("autoTurnOnTime")
    val autoTurnOnTime: String?
)
