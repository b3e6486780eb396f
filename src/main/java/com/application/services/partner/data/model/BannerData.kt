/*
 * Wraps one banner image url read from the JSON key "src".
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerData(@Expose @SerializedName("src") val imageUrl: String?)
