/*
 * Stores each edited outlet name on the view model and enables submit only when the view model's
 * validation passes with name updates disallowed.
 */
package com.application.services.partner.support.ui.fragments

import kotlin.jvm.internal.Lambda

class OutletNameInputHandler(val fragment: UpdateOutletNameLocationFragment) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(name: String) {
        val viewModel = fragment.viewModel.also { it.outletName = name }
        fragment.binding?.submitButton?.isEnabled = viewModel.isInputValid(canUpdateName = false)
    }
}
