/*
 * Links the scratch view's events to DetailedScratchCardActivity. It reveals the card when the
 * scratched share passes rewardCount, or right away when no count is set, and it forwards the
 * start of scratching.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZScratchViewV2

class ScratchRevealHandlerV1(
    private val activity: DetailedScratchCardActivity,
    private val actionItem: ActionItemData?
) : ZScratchViewV2.RevealListener {
    override fun onScratchReady(view: ZScratchViewV2) {
        if (activity.scratchCardData?.getRewardCount() == null) {
            DetailedScratchCardActivity.onCardRevealed(activity, actionItem)
        }
    }

    override fun onScratchStarted() {
        activity.handleScratchStarted()
    }

    override fun onProgressChanged(progress: Float) {
        activity.scratchCardData?.let {
            it.getRewardCount()?.let { rewardCount ->
                // Reveal once the scratched share passes the threshold percentage
                if (progress * 100 > rewardCount.toInt()) {
                    DetailedScratchCardActivity.onCardRevealed(activity, actionItem)
                }
            }
        }
    }
}
