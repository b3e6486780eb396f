/*
 * Gson request body with a staff member's name, country code, phone and profile picture, all
 * nullable and mutable.
 */
package com.application.services.partner.data.model.deliverystaff.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys; for example, staffName is sent as "name".
 */
data class AddUpdateStaffRequest(
    @Expose
    @SerializedName("name")
    var staffName: String?,

    @Expose
    @SerializedName("country_code")
    var countryCode: String?,

    @Expose
    @SerializedName("phone")
    var phone: String?,

    @Expose
    @SerializedName("profile_pic")
    var profilePic: String?

)
