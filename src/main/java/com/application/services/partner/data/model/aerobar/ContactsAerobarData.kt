/*
 * Carries the title, subtitle, icon URL, button text and link for a contacts aerobar, read from
 * JSON by Gson.
 */
package com.application.services.partner.data.model.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check each one before use.
 */
data class ContactsAerobarData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("subtitle") val subtitle: String?,
    @Expose @SerializedName("icon") val iconImgUrl: String?,
    @Expose @SerializedName("button") val button: String?,
    @Expose @SerializedName("link") val link: String?
)
