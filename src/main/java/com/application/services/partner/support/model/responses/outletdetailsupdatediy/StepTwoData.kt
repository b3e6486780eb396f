package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Step-two payload. Both the FSSAI and facade upload sections use UploadFSSAIData, and every field
 * may be missing, so callers must null-check each one.
 */
data class StepTwoData(

    @Expose
    @SerializedName("step_text")
    val stepText : String?,

    @Expose
    @SerializedName("step_count")
    val stepCount : String?,

    @Expose
    @SerializedName("upload_fssai")
    val uploadFSSAIData : UploadFSSAIData?,

    @Expose
    @SerializedName("upload_facade")
    val uploadFACADEData : UploadFSSAIData?,

    @Expose
    @SerializedName("existing_fssai")
    val existingFSSAIData : ExistingFSSAIData?,

    @Expose
    @SerializedName("is_one_support")
    val isOneSupport: Boolean? = null

) {
    /** The update-FSSAI step shown instead of the upload one when the outlet already has a licence on record. */
    @Expose
    @SerializedName("update_fssai")
    val updateFssai: UploadFSSAIData? = null
}
