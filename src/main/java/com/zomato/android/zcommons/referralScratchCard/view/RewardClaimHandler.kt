/*
 * Ignores the claimed flag; when the init model has a reward id, it asks the view state to fetch
 * that loyalty reward with the page id, and otherwise does nothing.
 */
package com.zomato.android.zcommons.referralScratchCard.view

class RewardClaimHandler(private val activity: DetailedScratchCardActivity) : Function1<Boolean?, Unit> {
    override fun invoke(claimed: Boolean?) {
        activity.initModel?.rewardId?.toInt()?.let {
            activity.viewState?.fetchLoyaltyReward(
                    it,
                    activity.initModel?.pageId
                )
        }
    }
}
