package com.application.services.partner.utils.aerobar

import android.view.View
import androidx.viewpager2.widget.ViewPager2

// LayoutVariantBinding.bind keeps the aerobar container's ViewPager2 in secondView (typed View):
// the container registers its page callback on it through these.

internal fun View.registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
    (this as ViewPager2).registerOnPageChangeCallback(callback)
}

internal fun View.unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
    (this as ViewPager2).unregisterOnPageChangeCallback(callback)
}
