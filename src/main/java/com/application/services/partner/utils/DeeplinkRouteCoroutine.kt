/*
 * Passes a deep link to the fragment when it implements DeepLinkHandler; any other fragment
 * silently ignores it.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

fun Fragment.routeCoroutine(uri: Uri, options: Bundle) {
    (this as? DeepLinkHandler)?.handleDeepLink(uri, options)
}
