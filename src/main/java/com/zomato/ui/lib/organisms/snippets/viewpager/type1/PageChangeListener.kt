/*
 * Every page change restarts the auto-scroll timer, so the next automatic move waits a full
 * interval. If the view asked for a refresh, the indicator is also reattached once.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

class PageChangeListener(private val view: ViewPagerSnippetType1View) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        view.setAutoScroll(true)
        if (view.needsIndicatorRefresh) {
            view.viewPager?.run {
                view.indicator?.let { OverflowPagerIndicator.attachToViewPager(it, this) }
                view.needsIndicatorRefresh = false
            }
        }
    }
}
