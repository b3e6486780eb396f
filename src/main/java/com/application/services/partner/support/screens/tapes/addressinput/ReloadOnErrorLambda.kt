package com.application.services.partner.support.screens.tapes.addressinput

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Retry action of the error state: runs the pincode validation again.
class ReloadOnErrorLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (Int) -> Unit {
    /**
     * The Int argument is ignored; every retry runs the same pincode validation.
     */
    override fun invoke(p1: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.validatePincode() }
    }
}
