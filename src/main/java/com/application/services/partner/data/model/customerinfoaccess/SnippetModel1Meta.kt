/*
 * Carries optional snippet text and an icon value, mapped by Gson from JSON keys.
 */
package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing JSON key leaves it null.
 */
data class SnippetModel1Meta(
    @Expose @SerializedName("deeplink_text")
    val deeplinkText: String?=null,
    @Expose @SerializedName("icon")
    val icon: String?=null,
    @Expose @SerializedName("subtitle")
    val subtitle: String?=null,
    @Expose @SerializedName("title")
    val title: String?=null
)
