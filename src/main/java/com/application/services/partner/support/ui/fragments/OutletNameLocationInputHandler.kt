/*
 * Stores each input as websiteUrl, then enables the submit button only while isInputValid(false)
 * returns true.
 */
package com.application.services.partner.support.ui.fragments

class OutletNameLocationInputHandler(
    private val fragment: UpdateOutletNameLocationFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.viewModel.websiteUrl = value
        fragment.binding?.submitButton?.isEnabled = fragment.viewModel.isInputValid(false)
    }
}
