/*
 * Click callback that dismisses the popup first, then tells its listener, if one is set, about the
 * negative action.
 */
package com.elsavo.app.v2.popup

import android.view.View

class CreditOtpLimitClickHandler(private val popup: CreditOtpLimitPopUp) : (View) -> Unit {
    override fun invoke(v: View) {
        popup.dismiss()
        popup.listener?.onNegativeCtaClick()
    }
}
