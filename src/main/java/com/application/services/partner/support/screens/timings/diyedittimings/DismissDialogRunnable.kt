/*
 * Dismisses the dialog when run, unless it is already hidden or the fragment's activity is missing
 * or finishing.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogRunnable(
    private val fragment: DIYRestaurantTimingsFragment,
    private val dialog: MaterialDialog
): Runnable {
    override fun run() {
        if(fragment.activity?.isFinishing == false && dialog.isShowing){
            dialog.dismiss()
        }
    }
}
