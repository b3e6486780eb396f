/*
 * Listens for a dialog's dismissal. On dismiss, it cancels the pending dismiss runnable on the
 * handler, runs the optional callback, and then, if asked, presses back on the fragment's
 * activity. That last step happens only when the fragment manager is present and has not saved
 * state.
 */
package com.application.services.uikit.utils

import android.content.DialogInterface
import android.os.Handler
import androidx.fragment.app.Fragment

class DismissHandler(
    private val handler: Handler,
    private val dismissRunnable: Runnable,
    private val onDismissAction: (() -> Unit)?,
    private val popBackOnDismiss: Boolean,
    private val fragment: Fragment,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.removeCallbacks(dismissRunnable)
        onDismissAction?.invoke()
        if (popBackOnDismiss) {
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
