/*
 * Holds text for an existing FSSAI number section: a checkbox title, the number input's hint
 * through InputTextData, and the fssai_mandatory_text string.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExistingFSSAIData(
    @Expose
    @SerializedName("checkbox_title")
    val checkboxTitle: String?,
    @Expose
    @SerializedName("existing_fssai_num")
    val existingFssaiNumData: InputTextData?,
    @Expose
    @SerializedName("fssai_mandatory_text")
    val fssaiMandatoryText: String?
)
