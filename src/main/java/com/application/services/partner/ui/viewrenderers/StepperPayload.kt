package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.TextData

/**
 * Partial-update payloads of a stepper snippet row (StepperSnippetType2VR), keyed by the row's
 * stable id.
 */
sealed class StepperPayload(open val id: String?) {

    /** The stepper's count changed: only its text is rebound. */
    data class CountChanged(override val id: String?, val text: TextData?) : StepperPayload(id)
}
