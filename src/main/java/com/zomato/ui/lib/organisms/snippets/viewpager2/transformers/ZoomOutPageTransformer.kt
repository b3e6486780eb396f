/*
 * Shrinks and dims ViewPager2 pages as they move away from the current page, and hides pages that
 * are more than one page away. Scale falls from 1 to a floor of 0.98, and alpha follows scale
 * linearly from 0.95 up to 1.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    private val MIN_SCALE = 0.98f
    private val MIN_ALPHA = 0.95f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> view.alpha = 0f
            position <= 1 -> {
                // Example: position 0.01 gives max(0.98, 0.99) = 0.99. Any |position| of 0.02 or
                // more hits the 0.98 floor.
                val scaleFactor = MIN_SCALE.coerceAtLeast(1 - Math.abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                if (position < 0) {
                    // Pages to the left are shifted right and pages to the right are shifted left,
                    // pulling both toward the current page.
                    view.translationX = horzMargin - vertMargin / 2
                } else {
                    view.translationX = -horzMargin + vertMargin / 2
                }

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Maps scale 0.98..1 onto alpha 0.95..1, so scale 0.99 gives 0.95 + 0.5 × 0.05 =
                // 0.975.
                view.alpha = (MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA))
            }
            else -> view.alpha = 0f
        }
    }
}
