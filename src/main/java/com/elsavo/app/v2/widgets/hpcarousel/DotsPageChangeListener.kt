/*
 * Keeps the dots in step with the pager. When animated, each scroll frame sets the selected dot
 * and the fractional offset so the wide dot slides; otherwise the dot jumps only on page
 * selection. Positions are folded by the data size, so infinite pages map back onto dots.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import androidx.viewpager.widget.ViewPager

internal class DotsPageChangeListener(val indicator: HPLinearDotsIndicator, val viewPager: HPCustomViewPager) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (indicator.animated) {
            indicator.selectedIndex = position % ((viewPager.adapter as? CarouselPagerAdapter)?.getDataSize() ?: 0)
            indicator.offset = positionOffset
            indicator.invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        if (!indicator.animated) {
            indicator.selectedIndex = position % ((viewPager.adapter as? CarouselPagerAdapter)?.getDataSize() ?: 0)
            indicator.invalidate()
        }
    }
}
