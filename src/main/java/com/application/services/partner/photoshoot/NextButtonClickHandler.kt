/*
 * Handles the Next tap on the photo guideline screen. With the photo picker flag on, it goes
 * straight to the listener. Otherwise it asks the permission helper and, by the returned code,
 * either shows the storage permission dialog, whose action repeats the request, or moves on. An
 * analytics event is sent on every tap, whatever branch ran.
 */
package com.application.services.partner.photoshoot

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.showStoragePermissionDialog

class NextButtonClickHandler(private val fragment: PhotoGuidelineFragment) :
    (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        if (FeatureFlags.isAndroidPhotoPickerEnabled()) {
            fragment.listener?.onNextClicked()
        } else {
            // 1: ask for the storage permission, 0: continue to the next step
            val status = fragment.permissionHelper.request(fragment).code
            // Codes other than 0 and 1 trigger neither branch, so only the analytics event
            // follows.
            if (status == 1) {
                showStoragePermissionDialog(fragment.activity, PhotoGuidelineFlowAction(fragment))
            }
            if (status == 0) {
                fragment.listener?.onNextClicked()
            }
        }
        // The second parameter is null unless the previous screen was photo selection.
        AnalyticsEvent(
            "photo_guideline_screen_next_tap",
            arrayOf(
                fragment.sourceScreen,
                if (fragment.isPreviousScreenSelectPhoto) "gallery_screen" else null,
                PartnerSettings.getResId()
            )
        ).send()
    }
}
