/*
 * Phone input settings from the invite configuration. The Kotlin name subtitle maps to the JSON
 * key sub_title, unlike InviteRole's plain subtitle key, and defaultPhoneLength is null when
 * absent.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneConfig(
    @Expose
    @SerializedName("title") val title: String?,
    @Expose
    @SerializedName("sub_title") val subtitle: String?,
    @Expose
    @SerializedName("default_country_flag") val defaultCountryFlag: String?,
    @Expose
    @SerializedName("default_country_isd") val defaultCountryIsd: String?,
    @Expose
    @SerializedName("default_phone_length") val defaultPhoneLength: Int?
)
