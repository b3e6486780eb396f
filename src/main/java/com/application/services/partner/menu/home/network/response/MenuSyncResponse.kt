/*
 * Carries the message, status and menu version returned after a menu sync request.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as MenuStatusResponse and is likewise a plain class, with no generated
 * equals or toString.
 */
class MenuSyncResponse(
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
