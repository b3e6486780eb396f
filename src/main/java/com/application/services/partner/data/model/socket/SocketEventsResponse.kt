/*
 * Server reply parsed by Gson: a nullable list of EventObject entries plus message and status
 * strings, with socketEvents left reassignable.
 */
package com.application.services.partner.data.model.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocketEventsResponse(
    @Expose @SerializedName("socket_events") var socketEvents: List<EventObject>?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("status") val status: String?)
