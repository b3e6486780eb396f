/*
 * Dialog button action that opens the system application-details settings screen for this app. It
 * builds a package: URI from the dialog context's package name and leaves the dialog open.
 */
package com.application.services.partner.ui.activities

import android.content.Intent
import android.net.Uri
import com.application.services.uikit.customviews.MaterialDialog

class OpenAppSettingsAction(
        private val alertDialog: MaterialDialog
) : (Int) -> Unit {

    override operator fun invoke(which: Int) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:${alertDialog.context.packageName}")
        alertDialog.context.startActivity(intent)
    }
}
