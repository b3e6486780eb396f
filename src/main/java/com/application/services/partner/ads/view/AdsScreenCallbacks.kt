package com.application.services.partner.ads.view

/**
 * What the ads list screens (campaigns, history) are told by the flows they start: a finished
 * create or renew flow (reload), and the pager page shown above the list (its scroll lock).
 */
interface AdsScreenCallbacks {
    fun onAdsFlowFinished()

    /** The pager above the list moved to [position]; screens without a pager ignore it. */
    fun updateScrollViewPagerState(position: Int) {}
}
