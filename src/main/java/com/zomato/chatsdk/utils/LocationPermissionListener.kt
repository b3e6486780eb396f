/*
 * Reacts to the location permission dialog's buttons. The primary button either opens this app's
 * system settings page or asks the system for fine location access. Each click is tracked and
 * passed to an optional close listener.
 */
package com.zomato.chatsdk.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.zomato.chatsdk.activities.ShareLocationCloseListener
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

class LocationPermissionListener(private val activity: Activity,
                                 private val callback: ShareLocationCloseListener?)
    : PermissionUtils2.ShareLocationListener {
    override fun onSecondaryClick() {
        ChatEventTracker.trackEventWithDetails(
            "LOCATION_PERMISSION_DIALOG_SECONDARY_BUTTON_CLICKED"
        )
        callback?.onSecondaryClick()
    }

    override fun onPrimaryClick(openSettings: Boolean) {
        activity.let { activity ->
            if (openSettings) {
                // Skipping a finishing or destroyed activity avoids launching settings from a
                // screen that is going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
            } else {
                // The result arrives in the activity's onRequestPermissionsResult with request
                // code 1.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        }
        // Runs after the settings launch or permission request has been started.
        callback?.onPrimaryClick(openSettings)
        ChatEventTracker.trackEventWithMap(
            "LOCATION_PERMISSION_DIALOG_PRIMARY_BUTTON_CLICKED",
            mapOf("VAR_IS_SETTINGS_BUTTON" to openSettings.toString())
        )
    }
}
