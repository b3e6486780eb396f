/*
 * Keeps the snippet's pager adapter in step with whichever page becomes selected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import androidx.viewpager.widget.ViewPager

internal class ViewPagerPageChangeListener(private val view: V3ImageTextSnippetType57) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val viewPagerAdapter = view.viewPagerAdapter
        // Page changes that happen before the adapter exists are dropped and not stored anywhere.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.currentPosition = position
        }
    }
}
