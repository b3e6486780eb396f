package com.application.services.partner.ads.view

/**
 * What the ads list screens (campaigns, history) are told by the flows they start: a finished
 * create or renew flow (reload; they are the campaign detail's router, an [AdsFlowListener]), and
 * the pager page shown above the list (its scroll lock).
 */
interface AdsScreenCallbacks : AdsFlowListener {
    override fun onAdsFlowFinished()

    /** The pager above the list moved to [position]; screens without a pager ignore it. */
    fun updateScrollViewPagerState(position: Int) {}

    /** The list's load failed and the partner asked to try again; screens reload their list. */
    fun onRetry() {}
}
