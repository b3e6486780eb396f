package com.zomato.ui.lib.organisms.stacks

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lays the gallery's pages out as a stack: the current page in front and up to three following
 * pages behind it, each one shifted back over the page before, shrunk by a tenth and pushed down
 * in z, as the stacked gallery's opening animation leaves them. Pages already swiped away fade
 * out as they leave.
 */
class LayoutTypeStackPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position >= 0f) {
            val width = page.width
            page.translationX = -width * position + width * STACK_FACTOR * position / 2
            page.translationZ = -position
            val scale = 1 - STACK_FACTOR * position / 2
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = if (position < STACK_SIZE) 1f else 0f
        } else {
            page.translationX = 0f
            page.translationZ = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = (1 + position).coerceIn(0f, 1f)
        }
    }

    companion object {
        private const val STACK_FACTOR = 0.20f
        private const val STACK_SIZE = 4
    }
}
