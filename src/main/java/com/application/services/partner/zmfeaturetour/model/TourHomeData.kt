/*
 * Titles, a bottom message, a button label and an optional image URL for the home part of the
 * tour.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key buttonText binds to btnText, and only imageUrl has a default value.
 */
data class TourHomeData(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?,
    @SerializedName("bottomMessage") @Expose val bottomMessage: String?,
    @SerializedName("buttonText") @Expose val btnText: String?,
    @SerializedName("imageUrl") @Expose val imageUrl: String? = null
)
