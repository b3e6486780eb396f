package com.application.services.partner.order.ui.fragments.customerissues

import android.net.Uri
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

/**
 * Callbacks for the continue and dismiss steps of the flow, plus deep link handling.
 */
interface ReasonSelectionCallbacks : DeepLinkHandler {
    fun onContinue()
    fun onDismiss()

    /** The sheet closes on a tap that carries a deeplink: the deeplink is opened. */
    fun onDismiss(deeplink: Uri?) {
        handleDeepLink(deeplink)
    }
}
