package com.elsavo.app.referral

/**
 * The shared click listener of the referral and snippet views under the name the referral page
 * uses; the case id picks the branch.
 */
typealias ReferralClickListener = ClickActionListener
