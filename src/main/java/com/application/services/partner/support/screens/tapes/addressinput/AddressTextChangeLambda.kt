/*
 * Stores the typed landmark in the view model, sets or clears its error, and revalidates the form
 * on every change.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

class AddressTextChangeLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (String) -> Unit {
    override fun invoke(landmark: String) {
        val viewModel = fragment.viewModel
        viewModel.landmark = landmark
        // Whitespace-only text counts as empty: "  " shows the error, while "Gate 2" clears it.
        viewModel.landmarkError.value = if (landmark.isBlank()) AppContextHolder.mContext.resources.getString(R.string.address_cant_be_empty) else null
        viewModel.validateForm()
    }
}
