/*
 * Handles the search action from the help search keyboard. It moves focus to inputSearch and hides
 * the keyboard only once focus is gained, then returns true to consume the action. Every other
 * action returns false, so default handling continues.
 */
package com.application.services.partner.support.ui.fragments

import android.view.KeyEvent
import android.widget.TextView
import com.application.services.partner.support.databinding.SearchBinding
import com.application.services.partner.utils.AppUtils2

class SearchHelpEditorActionListener(
	val binding: SearchBinding,
	val fragment: SearchHelpFragment,
) : TextView.OnEditorActionListener {

	override fun onEditorAction(
		textField: TextView?,
		actionId: Int,
		event: KeyEvent?,
	): Boolean {
		var handled = false
		// 3 is EditorInfo.IME_ACTION_SEARCH
		if (actionId == 3) {
			val sushiTextInputField = binding.inputSearch
			val gainedFocus = sushiTextInputField.requestFocus()
			if (gainedFocus) {
				AppUtils2.hideKeyboard(fragment.activity, sushiTextInputField)
			}
			handled = true
		}
		return handled
	}
}
