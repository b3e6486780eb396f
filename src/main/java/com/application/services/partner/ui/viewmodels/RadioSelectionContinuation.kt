package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel

/**
 * Suspention point for [handleRadioSelection].
 * Forwards the interaction to the input use case and refreshes the UI models.
 */
internal fun InputSelectionViewModel.RadioSelectionContinuation(item: TextWithRightRadioModel) {
    // A null use case skips the interaction, but the adapter is still refreshed.
    inputUseCase?.onInteraction(item)
    refreshItems()
}
