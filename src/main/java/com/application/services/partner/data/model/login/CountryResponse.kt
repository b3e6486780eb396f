package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The countries the user can pick a phone number's dialling code from.
 */
data class CountryResponse(
    @Expose @SerializedName("countries") val countries: List<Country> = emptyList(),
)
