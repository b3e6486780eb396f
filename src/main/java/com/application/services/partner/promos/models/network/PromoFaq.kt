/*
 * Gson model for one FAQ entry, made of a title and a URL.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties default to null when their keys are absent.
 */
data class PromoFaq(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null
)
