/*
 * Stores each pincode edit, sets an error for incomplete input, and revalidates the form. Any text
 * of exactly six characters clears the error and starts validatePincode in the view model scope.
 * That lookup runs asynchronously, so validateForm sees the new pincode before the lookup
 * finishes.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class PincodeChangeLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (String) -> Unit {
    override fun invoke(pincode: String) {
        val viewModel = fragment.viewModel
        viewModel.pincode = pincode
        var pincodeError: String? = null
        // A complete pincode has six digits and is validated right away.
        if (pincode.length == 6) {
            viewModel.viewModelScope.launch { viewModel.validatePincode() }
        } else if (pincode.isBlank()) {
            pincodeError = AppContextHolder.mContext.resources.getString(R.string.empty_pincode)
        } else {
            pincodeError = AppContextHolder.mContext.resources.getString(R.string.error_pincode)
        }
        viewModel.pincodeError.value = pincodeError
        viewModel.validateForm()
    }
}
