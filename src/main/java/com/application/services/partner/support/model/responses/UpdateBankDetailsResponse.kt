/*
 * Result of a bank details update: status, message, a verification flag and optional dialog data.
 */
package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only dialog has a default, which applies when the class is built directly in Kotlin; every other
 * parameter must be passed.
 */
data class UpdateBankDetailsResponse(
        @Expose
        @SerializedName("dialog_data")
        val dialog: DialogData? = null,
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("is_verified")
        val isVerified: Boolean?
)
