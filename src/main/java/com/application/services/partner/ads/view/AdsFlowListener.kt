/*
 * Adds an ads-flow finish callback on top of deep-link handling.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.deeplinkrouter.DeepLinkHandler

interface AdsFlowListener: DeepLinkHandler {
    fun onAdsFlowFinished()
}
