/*
 * Gson maps the keys "slug" and "confidence" onto a nullable slug string and a non-null confidence
 * Boolean.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MeatTags(
    @Expose
    @SerializedName("slug") val slug: String?,
    @Expose
    @SerializedName("confidence") val confidence: Boolean
)
