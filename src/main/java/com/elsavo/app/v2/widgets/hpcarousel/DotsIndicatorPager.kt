package com.elsavo.app.v2.widgets.hpcarousel

import com.application.services.partner.R

/**
 * Shows one dot per item of [rvData] and follows [viewPager]'s pages; binding again replaces the
 * page listener set before (kept in the indicator's tag under its id, R.id.dotsIndicator).
 */
fun HPLinearDotsIndicator.setViewPager(viewPager: HPCustomViewPager, rvData: HPCarouselWidgetConfig.HPCarouselRvData?) {
    (getTag(R.id.dotsIndicator) as? DotsPageChangeListener)?.let { viewPager.removeOnPageChangeListener(it) }
    dotCount = rvData?.list?.size ?: 0
    selectedIndex = 0
    offset = 0f
    val listener = DotsPageChangeListener(this, viewPager)
    setTag(R.id.dotsIndicator, listener)
    viewPager.addOnPageChangeListener(listener)
    invalidate()
}
