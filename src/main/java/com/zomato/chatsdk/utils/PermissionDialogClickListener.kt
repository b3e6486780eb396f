/*
 * Closes the permission dialog, then hands the primary click and the settings flag fixed at
 * construction to the listener.
 */
package com.zomato.chatsdk.utils

import android.app.Dialog
import android.view.View

class PermissionDialogClickListener(
    private val dialog: Dialog,
    private val interaction: PermissionUtils2.ShareLocationListener,
    private val openSettings: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        interaction.onPrimaryClick(openSettings)
    }
}
