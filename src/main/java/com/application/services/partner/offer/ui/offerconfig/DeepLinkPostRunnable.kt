/*
 * Holds a deep link and its extra bundle so a view can run them later, forwarding both to the
 * fragment's handleDeepLink.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.net.Uri
import android.os.Bundle

class DeepLinkPostRunnable(
    private val fragment: OfferConfigFragment,
    private val deepLink: Uri?,
    private val extraData: Bundle?
) : Runnable {
    override fun run() {
        fragment.handleDeepLink(deepLink, extraData)
    }
}
