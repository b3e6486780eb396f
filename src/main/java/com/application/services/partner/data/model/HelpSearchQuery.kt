/*
 * Gson model with a name and an optional deeplink; as a data class it compares by both fields, and
 * deeplink defaults to null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HelpSearchQuery(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("deeplink") val deeplink: String? = null
)
