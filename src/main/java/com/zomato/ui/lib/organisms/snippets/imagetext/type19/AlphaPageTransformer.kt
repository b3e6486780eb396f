package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

/**
 * Fades pages as they move off centre: the centred page is opaque and a page one full width
 * away has [minAlpha]. With a minAlpha of 1 every page stays opaque.
 */
class AlphaPageTransformer(private val minAlpha: Float) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = min(abs(position), 1f)
        page.alpha = 1f - distance * (1f - minAlpha)
    }
}
