/*
 * Runs later to close a success dialog and, optionally, pop the fragment's back stack, doing
 * nothing once the activity is gone or finishing.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogAndPopRunnable(
    val fragment: MenuEditBaseFragment,
    val successDialog: MaterialDialog,
    val popBackStack: Boolean
) : Runnable {
    override fun run() {
        if (fragment.activity != null && !fragment.activity!!.isFinishing) {
            if (successDialog.isShowing) {
                successDialog.dismiss()

                // Skipped after state is saved, since popping then would throw.
                if (popBackStack && fragment.fragmentManager != null && !fragment.fragmentManager!!.isStateSaved) {
                    fragment.fragmentManager?.popBackStack()
                }
            }
        }
    }
}
