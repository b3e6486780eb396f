/*
 * Stores the address line, sets its error to whatever phoneNumberValidator.convert returns for it,
 * and revalidates the form on every change.
 */
package com.application.services.partner.support.screens.tapes.addressinput

class FormattedTextChangeLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (String) -> Unit {
    override fun invoke(addressLine: String) {
        val viewModel = fragment.viewModel
        viewModel.addressLine = addressLine
        viewModel.addressLineError.value = viewModel.phoneNumberValidator.convert(addressLine)
        viewModel.validateForm()
    }
}
