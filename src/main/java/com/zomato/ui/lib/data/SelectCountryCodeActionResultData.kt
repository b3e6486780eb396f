/*
 * Carries the result of a country-code selection read from JSON. The chosen ISD code and flag URL
 * are public and mutable, while the snippet, interaction and country ids stay private.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SelectCountryCodeActionResultData(
    @SerializedName("id") @Expose private val snippetId: String? = null,
    @SerializedName("interaction_id") @Expose private val interactionId: String? = null,
    @SerializedName("country_isd_code") @Expose var countryIsdCode: Int? = null,
    @SerializedName("country_flag_url") @Expose var countryFlagUrl: String? = null,
    @SerializedName("country_id") @Expose private val countryId: String? = null) : Serializable
