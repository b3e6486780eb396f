/*
 * On dialog dismissal, cancels the pending dismiss runnable on the fragment's handler and
 * optionally pops the back stack.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.DialogInterface

class DismissRunnableListener(
    val fragment: MenuEditBaseFragment,
    val dismissRunnable: Runnable,
    val popBackStack: Boolean
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // Cancelling first keeps the queued runnable from firing after the dialog is already gone.
        fragment.handler.removeCallbacks(dismissRunnable)

        if (popBackStack && fragment.fragmentManager != null && !fragment.fragmentManager!!.isStateSaved) {
            fragment.fragmentManager?.popBackStack()
        }
    }
}
