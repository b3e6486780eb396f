/*
 * Bank account details serialized by Gson, with every field defaulting to null so callers can fill
 * in only the identifiers they have, such as IFSC or IBAN.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankInfo(

    @SerializedName("beneficiary_name")
    @Expose
    val beneficiaryName: String? = null,

    @SerializedName("account_number")
    @Expose
    val accountNumber: String? = null,

    @SerializedName("ifsc_code")
    @Expose
    val ifscCode: String? = null,

    @SerializedName("iban_code")
    @Expose
    val ibanCode: String? = null

)
