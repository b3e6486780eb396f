package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.lib.atom.ZScratchViewV2

/**
 * Scratch listener of the referral card's detail page: once half of the grey layer is scratched
 * off, the layer fades out and the offer details and the share button show (they stay hidden while
 * an overlay is to be scratched). The reveal happens once.
 */
class ScratchRevealListener(
    private val activity: ReferralScratchCardDetailActivity
) : ZScratchViewV2.RevealListener {

    private var scratchView: ZScratchViewV2? = null
    private var isRevealed = false

    override fun onScratchReady(v: ZScratchViewV2) {
        scratchView = v
    }

    override fun onScratchStarted() {
        // Nothing changes until enough of the layer is scratched.
    }

    override fun onProgressChanged(progress: Float) {
        if (isRevealed || progress < REVEAL_THRESHOLD) return
        isRevealed = true
        ReferralScratchCardDetailActivity.setViewsVisibility(false, true, scratchView)
        ReferralScratchCardDetailActivity.setViewsVisibility(
            true, true, activity.offerDetail, activity.shareContent, activity.share
        )
    }

    companion object {
        // Share of the layer that must be scratched off before the card counts as revealed.
        private const val REVEAL_THRESHOLD = 0.5f
    }
}
