package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.StepperSnippetType2Data

/**
 * Suspention point for [handleStepperSnippetInteraction].
 * Forwards the interaction to the input use case and refreshes the UI models.
 */
internal fun InputSelectionViewModel.StepperSnippetInteractionContinuation(data: StepperSnippetType2Data) {
    // A null use case skips the interaction, but the adapter is still refreshed.
    inputUseCase?.onInteraction(data)
    refreshItems()
}
