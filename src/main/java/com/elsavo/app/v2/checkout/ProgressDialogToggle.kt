/*
 * Shows the delivery details activity's progress dialog on true and dismisses it on false.
 */
package com.elsavo.app.v2.checkout

class ProgressDialogToggle(val activity: HPCheckoutDeliveryDetailsActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
    }
}
