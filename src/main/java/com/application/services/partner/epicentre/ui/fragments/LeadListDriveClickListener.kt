/*
 * On a click, saves the drive user input in the view model's scope, so the save is tied to the
 * view model; both view arguments are ignored.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.ui.viewmodels.saveUserInput
import kotlinx.coroutines.launch

internal class LeadListDriveClickListener(
    private val fragment: LeadListDriveResponseUserInputFragment,
) : Function2<View, View, Unit> {

    override fun invoke(receiver: View, it: View) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.saveUserInput()
        }
    }

}
