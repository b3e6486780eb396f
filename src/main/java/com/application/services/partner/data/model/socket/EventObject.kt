/*
 * Describes one socket event entry parsed by Gson; each field stays null when its JSON key is
 * missing.
 */
package com.application.services.partner.data.model.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventObject(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("to_open") val isToOpen: Boolean?,
    @Expose @SerializedName("to_ring") val isToRing: Boolean?)
