/*
 * Gson model for a single promo entry: deep link, id, image, texts, a type string and an active
 * flag.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor for Gson to use.
 * insightText and tagText map to camel-case JSON keys, unlike the other keys. active is a nullable
 * Boolean, so a missing key gives null, not false.
 */
data class Promo(
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("img_url")
    @Expose
    val imgUrl: String? = null,
    @SerializedName("insightText")
    @Expose
    val insightText: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("tagText")
    @Expose
    val tagText: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("active")
    @Expose
    val active: Boolean? = null
)
