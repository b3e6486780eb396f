package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Expands or collapses a view by animating its height; [duration] turns the distance in pixels
 * into the animation time in milliseconds, so taller content takes longer.
 */
object ExpandCollapseUtils {

    /**
     * Shows [view] and grows it from zero to its wrap-content height; the height goes back to
     * wrap-content at the end, so later content changes still resize it.
     */
    fun expand(view: View, duration: (Int) -> Long) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        view.layoutParams?.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, targetHeight, duration(targetHeight)) {
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /**
     * Shrinks [view] from its current height to zero, then hides it (GONE) and restores the
     * wrap-content height for the next expansion.
     */
    fun collapse(view: View, duration: (Int) -> Long) {
        val initialHeight = view.measuredHeight
        animateHeight(view, initialHeight, 0, duration(initialHeight)) {
            view.visibility = View.GONE
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /** [expand], under the name the multi line text snippets call. */
    fun animateExpansion(view: View, duration: (Int) -> Long) = expand(view, duration)

    /** [collapse], under the name the multi line text snippets call. */
    fun animateCollapse(view: View, duration: (Int) -> Long) = collapse(view, duration)

    private fun animateHeight(view: View, from: Int, to: Int, durationMs: Long, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = durationMs
            addUpdateListener {
                view.layoutParams?.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }
}
