package com.application.services.partner.data.model.login

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A country the user can pick for a phone number: its id, name, dialling code, flag and the
 * pattern a local number must match.
 */
@Parcelize
data class Country(
    @Expose @SerializedName("country_id") val countryId: Int = 1,
    @Expose @SerializedName("country_name") val countryName: String? = null,
    @Expose @SerializedName("country_isd_code") val countryIsdCode: Int = 91,
    @Expose @SerializedName("country_code") val countryCode: String? = null,
    @Expose @SerializedName("country_flag_url") val countryFlagUrl: String? = null,
    @Expose @SerializedName("country_phone_validation_regex") val countryPhoneValidationRegex: String? = null,
) : Parcelable, ListItem {

    override fun getUniqueId(): String = countryId.toString()
}
