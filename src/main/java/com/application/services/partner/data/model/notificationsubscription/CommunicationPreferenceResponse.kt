/*
 * Top-level Gson wrapper for the communication preferences reply; the list is null when its key is
 * absent.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationPreferenceResponse(
        @SerializedName("communication_preferences")
        @Expose
        val communicationPreferences: List<CommunicationPreferences>?

)
