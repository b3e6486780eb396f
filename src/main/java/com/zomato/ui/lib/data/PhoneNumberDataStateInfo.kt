/*
 * Pairs a phone number string with its numeric country ISD code; PhoneNumberData holds one as
 * requestObject.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhoneNumberDataStateInfo : Serializable {
    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("country_isd_code")
    @Expose
    var countryIsdCode: Int? = null
}
