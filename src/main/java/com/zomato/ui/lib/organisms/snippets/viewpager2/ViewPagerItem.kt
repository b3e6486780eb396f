package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * A page of a view pager that knows whether it is the page on screen.
 */
interface ViewPagerItem {
    var isPageVisible: Boolean
}
