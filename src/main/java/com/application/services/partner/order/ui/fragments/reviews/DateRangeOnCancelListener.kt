/*
 * Cancels the dialog that reported the cancel event; a null dialog is ignored.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.content.DialogInterface

internal object DateRangeOnCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(it: DialogInterface?) {
        it?.cancel()
    }
}
