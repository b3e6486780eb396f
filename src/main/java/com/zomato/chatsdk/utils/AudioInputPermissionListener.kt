/*
 * Handles the two buttons of a permission prompt used for audio input. The primary button can send
 * the user to this app's system settings page, and both buttons are then passed on to the sheet's
 * callback.
 */
package com.zomato.chatsdk.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

class AudioInputPermissionListener (private val fragment: Fragment, private val callback: AudioInputBottomSheetChatSDKFragment.AudioInputSheetCallback ) :
    PermissionUtils2.ShareLocationListener {
    override fun onSecondaryClick() {
        callback.onSecondaryClick()
    }

    override fun onPrimaryClick(openSettings: Boolean) {
        if (openSettings) {
            // A detached fragment has no activity, so no settings screen opens, but the callback
            // below still runs.
            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
            }
        }
        callback.onPrimaryClick(openSettings)
    }
}
