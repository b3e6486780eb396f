/*
 * Animates RecyclerView item updates. Added items fade in from 90% scale, removed items fade out
 * while shrinking to 90%, and changed items cross-fade as the old view slides toward the new
 * position. Each add or change keeps its holder in a list inherited from ZBaseItemAnimator. When
 * that animation ends, it resets the view, reports the item finished, drops the holder from the
 * list and then calls onAnimationsFinished. Removal hands its completion to a
 * BounceBackAnimatorListener.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

class BounceBackItemAnimator(callback: Callback? = null) : ZBaseItemAnimator() {

    /**
     * Reports a fixed 200 ms add duration to the base class.
     */
    override fun getAddDuration(holder: RecyclerView.ViewHolder): Long {
        return 200
    }

    /**
     * These hooks are left empty, so adds rely only on the listener set in animateAdd.
     */
    override fun onAddStarting(holder: RecyclerView.ViewHolder) {
    }

    override fun onAddFinished(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Starting at alpha 0 and 0.9 scale, the view grows to full size and opacity over 250 ms,
     * easing in and out.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView

        // have to reset the values of alpha and scaling of the view //
        itemView.alpha = 0f
        itemView.scaleX = 0.9f
        itemView.scaleY = 0.9f

        itemView.animate()
            .setDuration(250)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : ZBaseItemAnimator.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    resetView(itemView) // this is to reset the state of the view
                }

                override fun onAnimationStart(animation: Animator) {
                }

                // Both end overloads run the same steps, so whichever one the animator calls
                // finishes the item. The holder leaves itemAddedList before onAnimationsFinished
                // runs.
                override fun onAnimationEnd(animation: Animator) {
                    resetView(itemView) // this is to reset the state of the view
                    dispatchItemAnimationFinished(holder)
                    itemAddedList.remove(holder)
                    onAnimationsFinished()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    resetView(itemView) // this is to reset the state of the view
                    dispatchItemAnimationFinished(holder)
                    itemAddedList.remove(holder)
                    onAnimationsFinished()
                }
            }).start()
    }

    /**
     * Runs up to two animations over changeDuration: the old view fades out while sliding by the
     * layout delta, and the new view fades in while sliding back to zero translation. Each side is
     * skipped when its holder or view is null.
     */
    override fun animateChange(changeInfo: ChangeInfo) {
        val holder = changeInfo.oldHolder
        val newHolder = changeInfo.newHolder
        val view: View? = holder?.itemView
        val newView: View? = newHolder?.itemView

        if (view != null) {
            val oldViewAnimator = view.animate().setDuration(changeDuration)

            holder?.let {
                itemChangeList.add(it)
            }

            val oldView = view

            // The slide is the position delta. For example, fromX 10 and toX 50 move the old view
            // 40 px right, while equal fromY and toY leave it vertically in place.
            oldViewAnimator.translationX(changeInfo.toX - changeInfo.fromX)
            oldViewAnimator.translationY(changeInfo.toY - changeInfo.fromY)
            oldViewAnimator.alpha(0f).setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // View.animate() hands back the same animator for a view each time, so
                    // clearing the listener keeps this callback from firing on later animations of
                    // that view.
                    oldViewAnimator.setListener(null)
                    // reset the state of the view
                    oldView.alpha = 1f
                    oldView.translationX = 0f
                    oldView.translationY = 0f
                    val oldHolder = changeInfo.oldHolder
                    dispatchItemAnimationFinished(oldHolder)
                    itemChangeList.remove(oldHolder)
                    onAnimationsFinished()
                }
            }).start()
        }

        if (newView != null) {
            val animate = newView.animate()

            newHolder?.let {
                itemChangeList.add(it)
            }

            // Undoes whatever offset and transparency the new view starts with by animating
            // translation to zero and alpha to 1.
            animate.translationX(0f)
                .translationY(0f)
                .setDuration(changeDuration)
                .alpha(1f)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // This is cleared for the same reason as the old view's listener.
                        animate.setListener(null)
                        // reset the state of the view
                        newView.alpha = 1f
                        newView.translationX = 0f
                        newView.translationY = 0f
                        val newHolder = changeInfo.newHolder
                        dispatchItemAnimationFinished(newHolder)
                        itemChangeList.remove(newHolder)
                        onAnimationsFinished()
                    }
                }).start()
        }
    }

    /**
     * Removal mirrors the add: the view starts fully opaque at normal scale, then shrinks to 90%
     * while fading out over 150 ms. A BounceBackAnimatorListener, given this animator and the
     * holder, handles the end.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        itemView.alpha = 1f
        // have to reset the values of alpha and scaling of the view //
        itemView.scaleX = 1f
        itemView.scaleY = 1f

        itemView.animate()
            .setDuration(150)
            .alpha(0f)
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(BounceBackAnimatorListener(this, holder))
            .start()
    }


    /**
     * This empty interface is the type of the optional constructor parameter.
     */
    interface Callback
}
