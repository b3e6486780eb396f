/*
 * Drops the delayed dismiss runnable from the fragment's handler once the dialog closes by any
 * route, so it never fires afterwards.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.content.DialogInterface

class RemoveDismissCallbackListenerAlt(
    private val fragment: DIYRestaurantTimingsFragment,
    private val dismissRunnable: Runnable
): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.handler.removeCallbacks(dismissRunnable)
    }
}
