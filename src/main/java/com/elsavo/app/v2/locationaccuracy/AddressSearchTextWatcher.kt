/*
 * Sends the full search text to the popup's view model after each edit, as an
 * UpdateAddressLineAction.
 */
package com.elsavo.app.v2.locationaccuracy

import android.text.Editable
import android.text.TextWatcher

class AddressSearchTextWatcher(private val popup: HPLocationAddressPopup): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        popup.viewModel.dispatch(UpdateAddressLineAction(s.toString()))
    }

    /**
     * The per-keystroke callbacks stay empty; only the settled text is dispatched.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
