/*
 * Data of a landline or mobile contact item. It holds the code and number, their length limits and
 * placeholders, banner text and whether the std field is shown.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key phone_type maps to type, and the phoneType getter returns the same value. Every
 * field is nullable, so absent keys read as null.
 */
data class ContactDetailLandline(
    @Expose
    @SerializedName("code")
    val code: String?,
    @Expose
    @SerializedName("number")
    val number: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("phone_type")
    val type: String?,
    @Expose
    @SerializedName("mobile_limit")
    val mobileLimit: Int?,
    @Expose
    @SerializedName("landline_limit")
    val landlineLimit: Int?,
    @Expose
    @SerializedName("mobile_placeholder")
    val mobilePlaceholder: String?,
    @Expose
    @SerializedName("landline_placeholder")
    val landlinePlaceholder: String?,
    @Expose
    @SerializedName("std_placeholder")
    val stdPlaceholder: String?,
    @Expose
    @SerializedName("banner_text")
    val bannerText: String?,
    @Expose
    @SerializedName("show_std")
    val showStd: Boolean?
) {
    /** The phone kind ("mobile", "landline"), as the edit list passes it. */
    val phoneType: String? get() = type
}
