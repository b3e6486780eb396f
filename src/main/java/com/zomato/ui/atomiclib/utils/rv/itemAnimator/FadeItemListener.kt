/*
 * Ends a FadeItemAnimator animation. It reports the holder finished, then restores full opacity.
 * Only the end callback is overridden here.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

internal class FadeItemListener(
    private val animator: FadeItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : ZBaseItemAnimator.AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animator.dispatchAnimationFinished(holder)
        holder.itemView.alpha = 1f
    }
}
