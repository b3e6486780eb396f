package com.elsavo.app.referral

/**
 * The shared click listener of the referral and snippet views under the name the crystal snippet
 * buttons use; the case id picks the branch.
 */
typealias ButtonActionListener = ClickActionListener
