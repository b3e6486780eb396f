package androidx.activity

import android.net.Uri
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

/** Opens [uri] through this handler with no extra data (ParcelAndStringHelpers.handleDeepLinkWithDefaults(handler, uri, 2)). */
fun DeepLinkHandler.openDeepLink(uri: Uri?) = handleDeepLink(uri, null)
