/*
 * Forwards the selected checkbox item to inputUseCase, if one is set, then refreshes the items.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel

internal suspend fun InputSelectionViewModel.handleCheckBoxSelectionContinuation(item: TextWithRightCheckboxModel) {
    inputUseCase?.onItemSelected(item)
    refreshItems()
}
