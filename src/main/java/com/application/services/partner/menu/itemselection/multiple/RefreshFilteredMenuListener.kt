/*
 * Reloads the filtered menu when invoked. It marks the state as loading and fetches with the
 * pending query, category and selection index. On success it stores and curates the response; on
 * failure it shows the failure message.
 */
package com.application.services.partner.menu.itemselection.multiple

import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.nullToEmpty
import kotlinx.coroutines.launch

class RefreshFilteredMenuListener(private val sheet: MultipleMenuItemSelectionBottomSheet) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(sheet.viewModel) {
            viewModelScope.launch {
                selectionState.value =
                    selectionState.value.copy(isLoading = true)
                updateConnectionState(false, false)
                val query = pendingQuery.nullToEmpty()
                val extraParams = buildMap {
                    put("filter_type", pendingCategory.nullToEmpty())
                    // Selection index entries are added after filter_type, so a key of the same
                    // name in them replaces it.
                    selectionIndex?.let { putAll(it) }
                }
                menuRepository.fetchFilteredMenu(query, extraParams)
                    .onSuccess { resp ->
                        filteredMenu = resp.menuData
                        curateMenuItems("")
                        // The first flag is true only when the response has no menu data, unlike
                        // the failure path, where both flags are true.
                        updateConnectionState(resp.menuData == null, false)
                    }.onFailure {
                        selectionState.value = selectionState.value.copy(
                            isLoading = false, errorMessage =
                                OneShotValue(it.message)
                        )
                        updateConnectionState(true, true)
                    }
            }
        }
    }
}
