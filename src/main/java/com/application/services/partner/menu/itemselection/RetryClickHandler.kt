package com.application.services.partner.menu.itemselection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Retries loading menu items when the error view's action is clicked. */
class RetryClickHandler(
    private val sheet: MenuItemSelectionBottomSheet
) : (Int) -> Unit {
    /**
     * The clicked position is ignored; any click reloads the filtered menu.
     */
    override fun invoke(p1: Int) {
        with(sheet) {
            val viewModel = getViewModel()
            // Launched in the view model scope, so the reload is not tied to the sheet's view.
            viewModel.viewModelScope.launch {
                viewModel.getFilteredMenuCoroutine()
            }
        }
    }
}
