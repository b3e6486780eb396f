/*
 * Animator listener for the expand step. When the animation ends, it reports the item to the
 * holder's pill listener, lets the title wrap again, and makes the title and clickable views
 * clickable. The item must be non-null by then.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.Animator
import com.zomato.android.zcommons.filters.data.FilterObject

class PillExpandListener(private val pillViewHolder: PillViewHolder, private val filterItem: FilterObject.FilterItem?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        pillViewHolder.pillListener?.onFilterItemUpdated(filterItem!!)
        pillViewHolder.titleView?.isSingleLine = false
        pillViewHolder.titleView?.isClickable = true
        pillViewHolder.clickableView?.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
