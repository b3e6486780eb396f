/*
 * Compat-animator removal listener for ZBaseItemAnimator. It reports the holder's start and end,
 * resets only the moved axes on cancel, and on end detaches itself, drops the holder from
 * pendingRemovals and calls dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView

class ZBaseRemoveAnimationListener(val itemAnimator: ZBaseItemAnimator, val holder: RecyclerView.ViewHolder, val deltaX: Int, val deltaY: Int, val propertyAnimator: ViewPropertyAnimatorCompat): ZBaseItemAnimator.VpaListenerAdapter() {
    override fun onAnimationCancel(view: View) {
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
    }

    override fun onAnimationEnd(view: View) {
        propertyAnimator.setListener(null)
        itemAnimator.dispatchAnimationFinished(holder)
        // The holder leaves pendingRemovals before dispatchFinishedWhenDone, so the last removal
        // is counted as done.
        itemAnimator.pendingRemovals.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(view: View) {
        itemAnimator.dispatchAnimationStarted(holder)
    }
}
