/*
 * Reads the name field on click and runs the view model's name edit in the view model's coroutine
 * scope.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.contactdetailszfb.viewmodel.editNameCoroutine
import kotlinx.coroutines.launch

/** Saves the entered contact name through the view model */
class SaveNameClickHandler(private val fragment: ZFBEditContactDetailsFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // With no view model the click does nothing.
        fragment.viewModel?.let { viewModel ->
            val name = fragment.binding?.etName?.editText?.text.toString()
            // viewModelScope keeps the save running across view changes and cancels it when the
            // view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.editNameCoroutine(name)
            }
        }
    }
}
