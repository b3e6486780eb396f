/*
 * Carries the message, status and menu version returned for a menu status request.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Is a plain class rather than a data class, so it has no generated equals or toString.
 */
class MenuStatusResponse(
    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("menuVersion")
    val menuVersion: String?,
)
