/*
 * When the end drawable of the support form's inputEmail field is tapped, the field is cleared and
 * the keyboard is hidden; taps on the start drawable do nothing.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.utils.AppUtils2
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class OutletNameClearListener(
	val binding: SupportFormBinding,
	val fragment: UpdateOutletNameLocationFragment,
) : SushiTextInputField.DrawableClickListener {

	override fun onDrawableEndClicked() {
		binding.inputEmail.apply {
			editText?.setText("")
			setEnabled(false)
			setEnabled(true)
		}
		AppUtils2.hideKeyboard(fragment.getActivity(), null)
	}

	override fun onDrawableStartClicked() {}
}
