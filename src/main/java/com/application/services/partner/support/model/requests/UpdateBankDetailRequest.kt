/*
 * Request body for updating bank details: a nested BankInfo plus the OTP and transaction id, all
 * nullable and defaulting to null.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateBankDetailRequest (

    @SerializedName("bank_info")
    @Expose
    val bankInfo: BankInfo? = null,

    @SerializedName("otp")
    @Expose
    val otp: String? = null,

    @SerializedName("txn_id")
    @Expose
    val txnId: String? = null

)
