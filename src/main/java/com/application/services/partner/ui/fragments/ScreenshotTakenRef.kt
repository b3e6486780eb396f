package com.application.services.partner.ui.fragments

/**
 * Function-typed hook that shows the fragment's screenshot warnings when invoked.
 */
class ScreenshotTakenRef(val fragment:WebViewSupportFragment):()->Unit {

    override fun invoke() {
        WebViewSupportFragment.showScreenshotDetectionWarnings(fragment)

    }

}
