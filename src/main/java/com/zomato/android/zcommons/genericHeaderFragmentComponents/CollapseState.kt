package com.zomato.android.zcommons.genericHeaderFragmentComponents

/**
 * Whether the collapsing header is collapsed right now; the app-bar offset listener reads it on
 * every offset change to decide when the header's theme must switch.
 */
typealias CollapseState = () -> Boolean
