package com.application.services.partner.offer.ui.home

import android.net.Uri
import android.os.Bundle

/**
 * A create-offer deep link (offer-config, promo-create, offer-details, offer-config-v2), run once
 * the pager has its pages: the create offers tab (page 0) is selected and routes the link itself.
 * Before that page exists, the link is dropped.
 */
class DeepLinkRunnable(
    private val fragment: OffersHomeFragment,
    private val uri: Uri?,
    private val extras: Bundle?
) : Runnable {
    override fun run() {
        val pager = fragment.binding?.viewPager ?: return
        pager.setCurrentItem(0, false)
        (pager.adapter as? OffersHomeFragment.OffersPagerAdapter)?.fragments?.get(0)?.handleDeepLink(uri, extras)
    }
}
