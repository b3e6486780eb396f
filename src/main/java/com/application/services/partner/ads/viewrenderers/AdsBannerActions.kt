/*
 * Declares the callbacks an ads banner view sends to its host: URL taps, item selection and
 * clicks, billing-info taps and position changes, on top of inherited deep-link handling.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

interface AdsBannerActions : DeepLinkHandler {
    fun onUrlClick(url: String)

    /**
     * Selection carries the item's list position, while a plain click passes only the item.
     */
    fun onItemSelected(item: AdsCampaignItemRvData, position: Int)

    fun onItemClick(item: AdsCampaignItemRvData)

    fun onBillingInfoClick(data: AdsBillingClickableInfo)

    fun onPositionChanged(position: Int)
}
