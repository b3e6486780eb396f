/*
 * After each edit, dispatches the full address text to the popup's view model and sets the error
 * text's visibility from the text's length.
 */
package com.elsavo.app.v2.locationaccuracy

import android.text.Editable
import android.text.TextWatcher
import com.elsavo.app.hpuikit.utilities.toVisibility

class AddressTextWatcher(private val popup: HPLocationAddressPopup) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        popup.viewModel.dispatch(UpdateAddressFieldAction(s.toString()))

        // The visibility follows whether the length is under 10, so "12 Main" (7 chars) gives true
        // and "12 Main Road" (12) gives false.
        popup.binding.errorText.visibility = (s.toString().length < 10).toVisibility()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
