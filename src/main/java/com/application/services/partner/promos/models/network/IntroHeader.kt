/*
 * Holds the intro header's background image URL, image URL and title, each optional and null when
 * absent.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * IntroData reads this from its intro_header key.
 */
data class IntroHeader(@Expose @SerializedName("bg_url") val bgUrl: String? = null, @Expose @SerializedName("img_url") val imgUrl: String? = null, @Expose @SerializedName("title") val title: String? = null)
