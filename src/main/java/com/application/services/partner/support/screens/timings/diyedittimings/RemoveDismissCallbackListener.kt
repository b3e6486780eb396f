/*
 * When the dialog is dismissed, removes the pending auto-dismiss runnable from the fragment's
 * handler, so that it never runs later.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.content.DialogInterface

class RemoveDismissCallbackListener(
    private val fragment: DIYRestaurantTimingsFragment,
    private val dismissRunnable: Runnable
): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.handler.removeCallbacks(dismissRunnable)
    }
}
