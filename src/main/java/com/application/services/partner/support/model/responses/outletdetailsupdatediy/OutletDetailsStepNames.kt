package com.application.services.partner.support.model.responses.outletdetailsupdatediy

/* The FSSAI step's parts under the names the outlet details screen reads them by. */

val StepTwoData.uploadFssai: UploadFSSAIData? get() = uploadFSSAIData

val StepTwoData.existingFssai: ExistingFSSAIData? get() = existingFSSAIData

val UploadFSSAIData.title: String? get() = heading

val ExistingFSSAIData.checkboxText: String? get() = checkboxTitle

val ExistingFSSAIData.mandatoryText: String? get() = fssaiMandatoryText
