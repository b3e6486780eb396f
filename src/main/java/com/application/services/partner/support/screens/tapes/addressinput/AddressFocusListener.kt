/*
 * When its view gains focus, clears focus from the address input's edit text and hides the
 * keyboard; losing focus does nothing.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View
import com.application.services.partner.utils.AppUtils2

class AddressFocusListener(
    @JvmField val fragment: SupportAddressInputFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding?.addressInput?.editText?.clearFocus()
            AppUtils2.hideKeyboard(fragment.activity, null)
        }
    }
}
