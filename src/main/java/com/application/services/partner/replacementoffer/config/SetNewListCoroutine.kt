package com.application.services.partner.replacementoffer.config

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update

// Replaces the list in the state and re-runs validation on it.
internal suspend fun ReplacementOfferConfigViewModel.setNewList(newItems: List<ListItem>) {
    // The update lambda may run more than once under contention, so validation must stay free of
    // side effects.
    _uiState.update { currentState ->
        currentState.copy(
            uiList = newItems,
            isSaveButtonEnabled = inputValidationUseCase.validate(newItems, pendingHeaders)
        )
    }
}
