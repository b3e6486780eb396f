/*
 * Clears the view model's isRefreshing flag when a notification dialog closes, which lets the next
 * notification or modal be shown.
 */
package com.application.services.partner.ui.activities

import android.content.DialogInterface

class NotificationDialogDismissListener(
        private val activity: TabbedMainActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        activity.viewModel.isRefreshing = false
    }
}
