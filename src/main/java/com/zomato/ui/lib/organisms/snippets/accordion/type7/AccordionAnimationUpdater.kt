/*
 * Animates two kinds of view through one update listener. The private constructor tags each
 * instance with a kind: 0 for an accordion view's padding, 1 for a single size slot of a pager
 * indicator. onAnimationUpdate branches on that tag on every frame.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

class AccordionAnimationUpdater private constructor(
    val kind: Int,
    val index: Int,
    val target: View
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The value passed as bottomPadding is stored in index, and kind 0 uses it as the left
     * padding. The animated value becomes the bottom padding.
     */
    constructor(hostView: AccordionSnippetType7View, bottomPadding: Int) : this(0, bottomPadding, hostView) {}

    constructor(index: Int, callBack: ViewPager2OverflowIndicator) : this(1, index, callBack) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val layout = target as AccordionSnippetType7View?
                val newPaddingValue = animation.animatedValue as Int
                layout!!.setPadding(
                    index,
                    layout.femtoSpacing,
                    layout.baseSpacing,
                    newPaddingValue
                )
            }
            else -> {
                val indicator = target as ViewPager2OverflowIndicator?
                if (index >= 0) {
                    val indicatorSizes = indicator!!.indicatorSizes
                    if (index < indicatorSizes.size)
                        // The animator must produce Int values, or this cast throws.
                        indicatorSizes[index] = (animation.animatedValue as Int).toInt()
                }

                indicator!!.invalidate()
            }
        }
    }
}
