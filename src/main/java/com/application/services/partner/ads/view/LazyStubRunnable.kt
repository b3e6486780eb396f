/*
 * Runs a deferred UI action on a fragment chosen by runnableId: 0 plays confetti once for an ads
 * campaign row, and any other id rebinds one offer-config adapter row.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.ui.fragments.LazyStubFragment

class LazyStubRunnable(val fragment: LazyStubFragment, val position: Int, val runnableId: Int) : Runnable {

    override fun run() {
        when (runnableId) {
            0 -> {
                val adsFragment = fragment as AdsTrackingFragment
                // getOrNull and the safe cast make the run do nothing when the position is past
                // the list end or the row is not a campaign item.
                val item = adsFragment.mAdapter.currentList.getOrNull(position) as? AdsCampaignItemRvData
                if (item != null && item.shouldShowSuccessAnim) {
                    val rightView = adsFragment.binding?.rightView
                    if (rightView != null) {
                        rightView.visibility = View.VISIBLE
                        rightView.setAnimation(R.raw.confetti)
                        rightView.playAnimation()
                        // Cleared only after playing, so a missing view leaves the flag set for a
                        // later run.
                        item.shouldShowSuccessAnim = false
                    }
                }
            }
            else -> {
                val configFragment = fragment as OfferConfigFragment
                configFragment.adapter.notifyItemChanged(position)
            }
        }
    }
}
