package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run date selection on background dispatcher then apply
internal suspend fun OfferConfigV2ViewModel.DateSelectionCoroutine(timestamp: Long, action: OpenDatePickerAction) {
    while (true) {
        val snapshot = state.value.uiList
        val newList = withContext(Dispatchers.Default) {
            // Computed from a snapshot; if the list changed during computation, it is computed
            // again from the current list before setNewList.
            dateTimeSelectionUseCase.clearDateTimeSelection(timestamp, identityConfig, action, uiList = snapshot)
        }
        if (state.value.uiList === snapshot) {
            setNewList(newList)
            break
        }
    }
    // Runs only after the new list has been applied, using the view model's own identityConfig.
    loadIdentityConfig(identityConfig)
}
