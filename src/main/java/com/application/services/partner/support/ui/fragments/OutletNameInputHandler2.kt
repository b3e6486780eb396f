/*
 * On each outlet name change, this stores the text in the view model, enables submit only when
 * isInputValid(false) passes, and shows resetCoordinates only when the location has changed.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.databinding.SupportFormBinding

class OutletNameInputHandler2(
	val binding: SupportFormBinding,
	val fragment: UpdateOutletNameLocationFragment,
) : (String) -> Unit {

	override fun invoke(text: String) {
		fragment.viewModel.outletName = text
		fragment.binding?.submitButton?.isEnabled = fragment.viewModel.isInputValid(false)
		binding.resetCoordinates.setVisibility(if (fragment.viewModel.isLocationChanged()) View.VISIBLE else View.GONE)
	}
}
