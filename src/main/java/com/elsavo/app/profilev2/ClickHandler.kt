package com.elsavo.app.profilev2

/**
 * The shared click listener of the profile and order screens under the name the order details
 * page uses; the action id picks the branch.
 */
typealias ClickHandler = ViewClickDispatcher
