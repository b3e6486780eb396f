/*
 * Cancels the dialog handed to its cancel callback, or does nothing when it is null.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.content.DialogInterface

/**
 * For use with dialogs
 */
object CancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        di?.cancel()
    }
}
