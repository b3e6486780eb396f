/*
 * Holds one confirmation reason, a title and an icon, read from the "title" and "icon" keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsConfirmationReason(
    @Expose @SerializedName("title")
    private val title: String? = null,
    @Expose @SerializedName("icon")
    private val icon: IconFontInfo? = null
)
