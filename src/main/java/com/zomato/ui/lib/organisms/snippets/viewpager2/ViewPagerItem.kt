package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A page of a view pager that knows whether it is the page on screen; pages sit in snippet
 * lists, so every one is a SnippetItem.
 */
interface ViewPagerItem : SnippetItem {
    var isPageVisible: Boolean
}
