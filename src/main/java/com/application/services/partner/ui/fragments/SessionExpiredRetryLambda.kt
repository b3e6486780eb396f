/*
 * Handles the retry tap on the session-expired screen. A non-blank button deep link from the error
 * data is handled through ParcelAndStringHelpers. Otherwise the host activity reopens the splash
 * screen.
 */
package com.application.services.partner.ui.fragments

import android.net.Uri
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.ui.activities.BaseActivity
import kotlin.jvm.internal.Lambda

class SessionExpiredRetryLambda(val data: ErrorDisplayData?, val fragment: SessionExpiredFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(v1: View, v2: View) {
        val deepLink = data?.button?.deepLink
        // Null data, a null button or link, or a blank link all lead to the splash screen. A host
        // that is not a BaseActivity then does nothing.
        if (deepLink != null && deepLink.isNotBlank()) {
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(fragment, Uri.parse(deepLink), 2)
            return
        }
        (fragment.activity as? BaseActivity)?.openSplashScreen()
    }
}
