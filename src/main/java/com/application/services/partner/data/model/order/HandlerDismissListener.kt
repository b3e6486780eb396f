/*
 * On a dialog's dismissal, removes the pending dismiss runnable from the handler, then runs the
 * optional callback if one was given.
 */
package com.application.services.partner.data.model.order

import android.content.DialogInterface
import android.os.Handler

class HandlerDismissListener(
    val handler: Handler,
    val dismissRunnable: Runnable,
    val dismissCallback: (() -> Unit)?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.removeCallbacks(dismissRunnable)
        dismissCallback?.invoke()
    }

}
