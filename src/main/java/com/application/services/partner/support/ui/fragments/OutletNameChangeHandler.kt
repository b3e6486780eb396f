/*
 * Reacts to each edit of the outlet name by saving it in the view model, then recomputing submit
 * enablement and reset-control visibility.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.databinding.SupportFormBinding

class OutletNameChangeHandler(private val binding:SupportFormBinding,
                                                 private val fragment:UpdateOutletNameLocationFragment):
    Function1<String, Unit> {
    override fun invoke(input: String) {
        // Stored first so both checks below see the new name.
        fragment.viewModel.outletName = input
        fragment.binding?.submitButton?.isEnabled = fragment.viewModel.isInputValid(false)
        binding.resetCoordinates.visibility = if(fragment.viewModel.isLocationChanged()) View.VISIBLE else View.GONE
    }
}
