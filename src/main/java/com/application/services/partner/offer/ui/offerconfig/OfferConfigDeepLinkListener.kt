/*
 * Forwards overlap-dialog deep links to the fragment at once and also presses back when the link
 * text contains "track".
 */
package com.application.services.partner.offer.ui.offerconfig

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

class OfferConfigDeepLinkListener(private val fragment: OfferConfigFragment) : DeepLinkHandler {
    override fun handleDeepLink(deepLink: Uri?, extraData: Bundle?) {
        fragment.handleDeepLink(deepLink, extraData)
        // A null Uri becomes the text "null" here, so a null link never triggers the back press.
        if (deepLink.toString().contains("track")){
            fragment.activity?.onBackPressed()
        }
    }

    override fun shouldHandleBack(): Boolean {
        return false
    }
}
