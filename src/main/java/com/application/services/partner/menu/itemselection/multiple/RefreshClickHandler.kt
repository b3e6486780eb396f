/*
 * Click callback that cancels any running curate job, then launches onActionButtonClick in the
 * view model's scope and stores that job so a later click can cancel it.
 */
package com.application.services.partner.menu.itemselection.multiple

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshClickHandler(private val sheet: MultipleMenuItemSelectionBottomSheet):(View,View)-> Unit {
    override fun invoke(view: View, it: View) {
        sheet.viewModel.curateJob?.cancel()
        sheet.viewModel.curateJob = sheet.viewModel.viewModelScope.launch {
            sheet.viewModel.onActionButtonClick()
        }
    }
}
