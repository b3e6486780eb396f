/*
 * Payload that carries a stepper's updated text under an optional id, which is also exposed as
 * stateId.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.TextData

sealed class StepperCountUpdateSource(
    val stateId: String?
) {
    data class StepperCountUpdatePayload(
        val id: String?,
        val updatedTextData: TextData?
    ) : StepperCountUpdateSource(id)
}
