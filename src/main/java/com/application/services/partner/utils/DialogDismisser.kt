/*
 * Closes the given dialog on any button click, but only while it is showing and its owner activity
 * exists and is not finishing.
 */
package com.application.services.partner.utils

import com.application.services.uikit.customviews.MaterialDialog

class DialogDismisser(@JvmField val dialog: MaterialDialog) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        val activity = dialog.ownerActivity
        if (activity != null && !activity.isFinishing && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
