/*
 * Swaps in a new uiList and, in the same update, enables the bottom button only if those items
 * validate against cache.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update

suspend fun AddMeetingsViewModel.setNewList(newItems: List<ListItem>) = _state.update {
    it.copy(uiList = newItems, isBottomButtonEnabled = inputValidationUseCase.validate(newItems, cache))
}
