package com.application.services.partner.deeplinkrouter

import android.net.Uri
import android.os.Bundle

interface DeepLinkHandler {

    fun handleDeepLink(uri: Uri?, data: Bundle? = null)

    /**
     * Returns true when the handler wants to take over back navigation.
     */
    fun shouldHandleBack(): Boolean

    /** [handleDeepLink] without extra data, the form the notification centre routes links by. */
    fun routeDeepLink(uri: Uri?) = handleDeepLink(uri)

    /** [shouldHandleBack] under the name the menu link chooser reads. */
    fun canGoBackWithBackStack(): Boolean = shouldHandleBack()
}
