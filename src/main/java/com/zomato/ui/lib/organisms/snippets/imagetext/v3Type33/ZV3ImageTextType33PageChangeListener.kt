/*
 * Keeps the pager adapter's selectedIndex equal to the page the ViewPager selects, and does
 * nothing while the adapter is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import androidx.viewpager.widget.ViewPager

class ZV3ImageTextType33PageChangeListener(val view: ImageTextType33View) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        view.viewPagerAdapter?.selectedIndex = position
    }
}
