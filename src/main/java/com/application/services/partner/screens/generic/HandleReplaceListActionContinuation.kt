/*
 * Replaces the visible list by running ReplaceListUseCase on the current uiList; a null action
 * leaves the state untouched.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.usecase.ReplaceListUseCase
import kotlinx.coroutines.flow.update

internal suspend fun GenericSnippetViewModel.handleReplaceListAction(
    action: ReplaceListAction?
) {
    if (action == null) return

    // Computing inside update works on the latest list, but update may run the lambda again if the
    // state changes concurrently.
    stateFlow.update { state ->
        val updatedList = ReplaceListUseCase().execute(action, state.uiList)
        state.copy(uiList = updatedList)
    }
}
