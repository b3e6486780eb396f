package com.zomato.android.zcommons.genericlisting.utils

/**
 * The list's pull-to-refresh holder (one controller per screen, built from its interaction).
 */
typealias ScrollHelper = PullToRefreshHolder
