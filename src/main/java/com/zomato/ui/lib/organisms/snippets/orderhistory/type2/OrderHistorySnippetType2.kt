package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

/**
 * The OrderHistorySnippetType2View view under the name the shared click listeners cast to.
 */
typealias OrderHistorySnippetType2 = OrderHistorySnippetType2View
