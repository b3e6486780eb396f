package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run date selection on background dispatcher then apply
internal suspend fun OfferConfigV2ViewModel.DateSelectionCoroutine(timestamp: Long, action: OpenDatePickerAction) {
    val newList = withContext(Dispatchers.Default) {
        // The list is read inside the background block, so it is the state at the moment that work
        // starts.
        dateTimeSelectionUseCase.clearDateTimeSelection(timestamp, identityConfig, action, uiList = state.value.uiList)
    }
    setNewList(newList)
    // Runs only after the new list has been applied, using the view model's own identityConfig.
    loadIdentityConfig(identityConfig)
}
