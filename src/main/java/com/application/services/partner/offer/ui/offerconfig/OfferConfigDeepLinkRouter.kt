/*
 * Defers deep links from the saved-offer dialog by posting a DeepLinkPostRunnable to the root
 * layout, so the fragment handles each link on a later main-thread pass.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

class OfferConfigDeepLinkRouter(private val fragment: OfferConfigFragment) : DeepLinkHandler {
    override fun handleDeepLink(deepLink: Uri?, extraData: Bundle?) {
        // With no binding, the link is dropped.
        fragment.binding?.rootLayout?.post(
            DeepLinkPostRunnable(
                fragment,
                deepLink,
                extraData
            )
        )
    }

    override fun shouldHandleBack(): Boolean {
        return false
    }
}
