/*
 * Loads the filtered menu for the item selection screen. It marks state as loading, then fetches
 * the "freebies" menu through the repository. On success it stores the menu and rebuilds the list
 * through curateMenuItems. On failure it clears loading and posts the exception message as an
 * error.
 */
package com.application.services.partner.menu.itemselection

import com.application.services.partner.utils.OneShotValue

suspend fun MenuItemSelectionViewModel2.getFilteredMenuCoroutine() {
    val menuItemSelectionState = mutableState.value
    mutableState.value = menuItemSelectionState.copy(isLoading = true)
    updateConnectionState(false, false)
    val getFilteredMenuApiResult = repository.fetchFilteredMenu("freebies")
    if (getFilteredMenuApiResult.isSuccess) {
        val filteredMenuContent = getFilteredMenuApiResult.getOrNull()
        filteredMenu = filteredMenuContent
        curateMenuItems("")
        updateConnectionState(filteredMenuContent == null, false)
    }
    // Only a failed result carries an exception, so this branch and the success branch above never
    // both run.
    getFilteredMenuApiResult.exceptionOrNull()?.let { throwable ->
        mutableState.value = mutableState.value.copy(isLoading = false, errorMessage = OneShotValue(throwable.message))
        updateConnectionState(true, true)
    }
}
