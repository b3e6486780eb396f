/*
 * Click handler that dismisses the GST consent popup before telling the listener of a positive
 * click.
 */
package com.elsavo.app.v2.popup

import android.view.View

class GstConsentDismissAction(
    private val popup: GSTConsentPopUp
) : (View) -> Unit {
    override fun invoke(view: View) {
         popup.dismiss()
        popup.listener?.onPositiveCtaClick() }
}
