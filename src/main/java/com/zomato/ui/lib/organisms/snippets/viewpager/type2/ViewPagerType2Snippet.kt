package com.zomato.ui.lib.organisms.snippets.viewpager.type2

/**
 * The ViewPagerSnippetType2View view under the name the shared click listeners cast to.
 */
typealias ViewPagerType2Snippet = ViewPagerSnippetType2View
