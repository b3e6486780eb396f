package com.zomato.android.zcommons.referralScratchCard

import androidx.appcompat.app.AppCompatActivity

/**
 * Host of the referral and rewards pages; the page kind picks the endpoint the view model calls.
 */
class ReferralScratchCardActivity : AppCompatActivity() {

    /**
     * The view model chooses the repository call by position (0 referral, 2 plan, 3 scratch
     * cards, 4 page with extras, 5 rewards, 6 local data, the rest the default fetch), so the
     * order of the constants matters.
     */
    enum class PageType {
        REFERRAL,
        DEFAULT,
        PLAN,
        SCRATCH_CARDS,
        PAGE_WITH_EXTRAS,
        NU_REWARDS,
        LOCAL
    }
}
