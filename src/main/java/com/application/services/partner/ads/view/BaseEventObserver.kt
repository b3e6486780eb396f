package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * Shows the ad preview screen's connection state [state] (1 offline, 2 error, 3 no previews; null
 * when the previews are there): the empty state, whose retry loads the previews again
 * (CampaignPreviewUpdater), in place of the carousel.
 */
class BaseEventObserver(state: Int?, fragment: AdsCreatePreviewFragment) {

    init {
        val root = fragment.view
        root?.findViewById<NoContentView>(R.id.ncvAdsPreview)
            ?.updateContent(state, retryCallback = CampaignPreviewUpdater(fragment))
        fragment.binding?.rvAdsPreview?.visibility = if (state == null) View.VISIBLE else View.GONE
    }
}
