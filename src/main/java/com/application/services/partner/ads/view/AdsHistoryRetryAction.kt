/*
 * Retries the ads history fetch and ignores the position; it returns null when the fragment has no
 * view model.
 */
package com.application.services.partner.ads.view

internal class AdsHistoryRetryAction(private val fragment: AdsHistoryFragment) :
        Function1<Int, Unit?> {
    override fun invoke(position: Int): Unit? {
        return fragment.viewModel?.fetchAdsHistory()
    }
}
