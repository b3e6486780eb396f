package com.application.services.partner.ui.activities

import android.content.DialogInterface
import com.facebook.internal.security.GsonProvider

/**
 * Records when the notification permission prompt was shown, so showNotificationPrompt can hold
 * the next one back for the configured number of hours.
 */
class MaterialDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        GsonProvider.lastPromptTimeMs = System.currentTimeMillis()
    }
}
