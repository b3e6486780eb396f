/*
 * Gson model for the reply to a contact-details update: a status text, whether further
 * verification is needed, an optional dialog and a list of VerifyData entries; every field is
 * nullable, so any key missing from the JSON ends up as null.
 */
package com.application.services.partner.screens.editcontactdetails.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateContactDetailsResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("is_verification_needed")
    val isVerificationNeeded: Boolean?,
    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?,
    @Expose
    @SerializedName("verify_data")
    val verifyDataList: List<VerifyData>?
)
