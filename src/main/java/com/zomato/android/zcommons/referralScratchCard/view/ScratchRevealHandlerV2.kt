/*
 * Links the scratch view's events to DetailedScratchCardActivityV2 and uses the view model's
 * rewardCount as the reveal threshold in percent. It also forwards the start of scratching.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZScratchViewV2

class ScratchRevealHandlerV2(
    private val activity: DetailedScratchCardActivityV2,
    private val actionItem: ActionItemData?
) : ZScratchViewV2.RevealListener {
    override fun onScratchReady(view: ZScratchViewV2) {
        // If viewModel is null, this also yields null, so the card is revealed as soon as the
        // scratch view is ready.
        if (activity.viewModel?.rewardCount == null) {
            DetailedScratchCardActivityV2.onCardRevealed(activity, actionItem)
        }
    }

    override fun onScratchStarted() {
        activity.handleScratchStarted()
    }

    override fun onProgressChanged(progress: Float) {
        activity.viewModel?.let {
            it.rewardCount?.let { rewardCount ->
                // Reveal once the scratched share passes the threshold percentage
                if (progress * 100 > rewardCount.toInt()) {
                    DetailedScratchCardActivityV2.onCardRevealed(activity, actionItem)
                }
            }
        }
    }
}
