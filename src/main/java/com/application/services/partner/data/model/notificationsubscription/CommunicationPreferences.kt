/*
 * Gson model for a titled section of CommunicationPreference groups.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * preferenceList only re-exposes preferences, so both are null together, and data-class equality
 * and copy ignore it.
 */
data class CommunicationPreferences(
        @SerializedName("title")
        @Expose
        val title: ZMTextConfig?,

        @SerializedName("preferences")
        @Expose
        val preferences: List<CommunicationPreference>?


) {
    /** The preference groups under the name the settings list reads. */
    val preferenceList: List<CommunicationPreference>? get() = preferences
}
