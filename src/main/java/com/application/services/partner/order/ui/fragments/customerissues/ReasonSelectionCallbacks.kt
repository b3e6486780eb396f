package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.deeplinkrouter.DeepLinkHandler

/**
 * Callbacks for the continue and dismiss steps of the flow, plus deep link handling.
 */
interface ReasonSelectionCallbacks : DeepLinkHandler {
    fun onContinue()
    fun onDismiss()
}
