package com.application.services.partner.ui.fragments

import android.app.Activity

/**
 * Forwards each platform screen capture callback to the fragment's screenshot warning routine.
 */
class ScreenCaptureListener(val fragment: WebViewSupportFragment) :
    Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        WebViewSupportFragment.showScreenshotDetectionWarnings(fragment)
    }
}
