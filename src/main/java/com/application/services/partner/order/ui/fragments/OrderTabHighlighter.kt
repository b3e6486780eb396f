/*
 * Reacts to order events by sweeping a highlight over the tab tagged "ARRIVED". The tab index is
 * looked up first, so nothing happens without a binding or without a tab carrying that tag. Only
 * TYPE_NEW_ITEM_ADDED starts the animation; every other event, and null, is ignored.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.animation.LinearInterpolator
import com.application.services.partner.R
import com.application.services.partner.order.models.OrderEventType
import com.application.services.partner.utils.findTabIndexByTag
import com.application.services.uikit.animations.WaveAnimationListener
import com.application.services.uikit.customviews.GradientRoundedDrawable
import com.application.services.uikit.utils.AppContextHolder

internal class OrderTabHighlighter(private val orderFragment: OrderFragment) : (OrderEventType?) -> Unit {
    override fun invoke(it: OrderEventType?) {
        val targetIndex = orderFragment.binding
            ?.tabLayout
            ?.let { tabLayout ->
                tabLayout.findTabIndexByTag(
                    "ARRIVED"
                )
            }
        // A missing tab means no highlight, even for a new-item event.
        if (targetIndex != null) {
            when (it) {
                OrderEventType.TYPE_NEW_ITEM_ADDED -> {
                    orderFragment.binding?.tabLayout?.getTabAt(targetIndex)?.customView?.let { tabView ->
                        // Animates a red highlight across the tab
                        val color = AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500,
                            AppContextHolder.mContext.theme
                        )
                        // The drawable is added to the tab view's overlay, so it draws over the
                        // tab's content without changing its layout.
                        val highlight = GradientRoundedDrawable(color)
                        tabView.overlay.add(highlight)
                        val width = tabView.width
                        // The highlight starts one tab width to the left of the tab, fully outside
                        // it; for a 200-pixel-wide tab its bounds start as -200 to 0 across.
                        highlight.bounds = Rect(-width, 0, 0, tabView.height)
                        // The animator goes from -width to width over 1000 ms at constant speed,
                        // and the update listener gets the drawable, the width and the tab view on
                        // each frame.
                        val animator = ObjectAnimator.ofInt(highlight, "bounds", -width, width)
                        animator.duration = 1000L
                        animator.interpolator = LinearInterpolator()
                        animator.addUpdateListener(WaveAnimationListener(highlight, width, tabView))
                        animator.start()
                    }
                }

                else -> {
                }
            }
        }
    }
}
