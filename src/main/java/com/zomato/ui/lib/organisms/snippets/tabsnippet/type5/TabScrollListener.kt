/*
 * Forwards each horizontal scroll offset of a ZTabSnippetType5 to its interaction callback and its
 * current data; vertical offsets are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.view.View

class TabScrollListener(private val tabLayout: ZTabSnippetType5) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        tabLayout.interaction?.onTabLayoutScrolled(scrollX)
        tabLayout.currentData?.updateScrollPosition(scrollX)
    }
}
