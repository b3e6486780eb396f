/*
 * Carries optional title, subtitle and Lottie URL; without @Expose, a Gson instance set to exclude
 * unexposed fields skips them.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.SerializedName

data class DoomsDayConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("lottie_url") val lottieUrl: String? = null,
)
