/*
 * On click, logs a grant event if the provider is set, requests the record-audio permission with
 * request code 7 and closes the dialog; the result arrives later in the activity's permission
 * callback under code 7.
 */
package com.zomato.ui.lib.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.app.ActivityCompat

/**
 * Click listener for microphone permission dialog.
 */
class MicPermissionClickListener(
    private val activity: Activity,
    private val dialog: Dialog
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logEvent("MicPermissionGrant")
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        ActivityCompat.requestPermissions(activity, permissions, 7)
        dialog.dismiss()
    }
}
