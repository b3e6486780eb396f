/*
 * Handles a press of the action button with the search cleared: it forwards the pending click
 * action, builds a result bundle, or picks a selection-limit error, then restores the search and
 * publishes all three as one-shot values.
 */
package com.application.services.partner.menu.itemselection.multiple

import android.os.Bundle
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.flow.update

internal suspend fun MultipleMenuItemSelectionViewModel.onActionButtonClick() {
    val query = searchQuery
    // Clear the search first so the selection is evaluated over the full list
    if (!query.isNullOrBlank()) {
        applySearchSuspend("")
    }
    var clickAction: ClickActionData? = null
    var result: Bundle? = null
    var errorMessage: String? = null
    if (selectionState.value.isActionButtonEnabled) {
        // The pending action is used only when no collection is selected and it carries extra
        // data; otherwise the selection itself becomes the result.
        clickAction = pendingClickAction.takeIf {
            !collectionSelected && it?.extra != null
        }
        if (clickAction == null) {
            result = toBundle()
        }
    } else {
        // With the button disabled, the maximum is checked first, so for a maximum of 5 and 5
        // selected the maximum message wins.
        val currentCount = selectedCount()
        if (currentCount >= maxSelectionCount)
            errorMessage = AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.you_can_only_select_n_items, maxSelectionCount, maxSelectionCount
            )
        else if (minSelectionCount > 0 && selectedCount() <= minSelectionCount)
            errorMessage = AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.select_at_least_n_items, minSelectionCount, minSelectionCount
            )
    }
    // Restores the query saved before clearing; a null query reapplies an empty search.
    applySearchSuspend(query.orEmpty())
    selectionState.update {
        it.copy(
            clickAction = OneShotValue(clickAction),
            result = OneShotValue(result),
            errorMessage = OneShotValue(errorMessage)
        )
    }
}
