/*
 * Shows the cart activity's progress dialog on true and dismisses it on false.
 */
package com.elsavo.app.v2.parchi

class CartProgressToggler(private val activity: HPParchiCartActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) activity.progressDialog.show() else activity.progressDialog.dismiss()
    }
}
