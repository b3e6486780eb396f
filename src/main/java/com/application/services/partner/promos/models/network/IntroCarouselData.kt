/*
 * Carries a carousel's title, subtitle and images, which may come as plain URL strings under
 * img_urls or as ImageData entries under img_data.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * IntroData uses this one type for both its carousel and social sections.
 */
data class IntroCarouselData(
    @Expose @SerializedName("img_urls") val imgUrls: List<String>? = null,
    @Expose @SerializedName("img_data") val imgData: List<ImageData>? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
)
