package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

/**
 * The shared (target, clickType) click listener under the name the tips snippets use.
 */
typealias ImageTextClickListenerTitle = MultiTypeClickListener
