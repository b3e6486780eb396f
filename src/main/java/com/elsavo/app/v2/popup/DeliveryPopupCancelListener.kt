/*
 * When the dialog is cancelled, this dismisses the delivery popup and then runs its onConfirm
 * callback if one is set.
 */
package com.elsavo.app.v2.popup

import android.content.DialogInterface

class DeliveryPopupCancelListener(private val popup: HPDeliveryProductsPopup) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        popup.dismiss()
        popup.onConfirm?.invoke()
    }
}
