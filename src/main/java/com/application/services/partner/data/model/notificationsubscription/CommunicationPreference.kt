/*
 * Gson model for one group of communication preferences: optional styled title and subtitle text
 * plus the PreferenceItem entries listed under it.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must null-check items before iterating.
 */
data class CommunicationPreference(

        @SerializedName("title")
        @Expose
        val title: ZMTextConfig?,

        @SerializedName("subtitle")
        @Expose
        val subtitle: ZMTextConfig?,

        @SerializedName("items")
        @Expose
        val items: List<PreferenceItem>?




)
