/*
 * Each call refetches the loyalty reward for the activity's page id and tag; the Boolean is
 * ignored, and without a page id nothing is fetched.
 */
package com.zomato.android.zcommons.referralScratchCard.view

class ScratchCountUpdater(private val activity: DetailedScratchCardActivityV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.initModel?.pageId?.let {
            activity.viewModel?.fetchLoyaltyReward(
                it,
                activity.initModel?.pageTag
            )
        }
    }
}
