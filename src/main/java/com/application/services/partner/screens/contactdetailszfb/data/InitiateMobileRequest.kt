/*
 * Gson request body carrying a country id, ISD code, phone number and hash, plus optional call,
 * message, package and popup flags, each mapped to the snake_case JSON key named beside it.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last four fields have defaults so callers may omit them; pop_up_action_confirmed defaults to
 * false rather than null, so it holds a value unless set otherwise.
 */
data class InitiateMobileRequest(
    @Expose
    @SerializedName("country_id")
    val countryId: Int?,
    @Expose
    @SerializedName("isd_code")
    val isdCode: Int?,
    @Expose
    @SerializedName("number")
    val phone: String?,
    @Expose
    @SerializedName("hash")
    val hash: String?,
    @Expose
    @SerializedName("make_call")
    val makeCall: Boolean? = null,
    @Expose
    @SerializedName("message_uuid")
    val messageUUID: String? = null,
    @Expose
    @SerializedName("package_name")
    val packageName: String? = null,
    @Expose
    @SerializedName("pop_up_action_confirmed")
    val popupActionConfirm:Boolean? = false
)
