package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Second version of the bounce-back animator: added items fade in while growing from 90% with a
 * small overshoot, removed items fade out, and a changed item cross-fades from the old holder to
 * the new one.
 */
class BounceBackItemAnimatorV2 : ZBaseItemAnimator() {

    /**
     * A change whose old and new holders are both present.
     */
    class ChangeInfo(
        val oldHolder: RecyclerView.ViewHolder,
        val newHolder: RecyclerView.ViewHolder,
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float,
    )

    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
        holder.itemView.scaleX = 0.9f
        holder.itemView.scaleY = 0.9f
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animator = view.animate()
        addAnimations.add(holder)
        animator.alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(getAddDuration(holder))
            .setInterpolator(OvershootInterpolator())
            .setListener(BounceBackV2FadeListener(view, animator, holder, this))
            .start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animator = view.animate()
        removeAnimations.add(holder)
        animator.alpha(0f).setDuration(removeDuration)
            .setListener(BounceBackV2AlphaListener(view, animator, holder, this))
            .start()
    }

    override fun animateChange(changeInfo: ZBaseItemAnimator.ChangeInfo) {
        val oldHolder = changeInfo.oldHolder
        val newHolder = changeInfo.newHolder
        if (oldHolder == null || newHolder == null) {
            // One side was ended early; the other has nothing to cross-fade with.
            (oldHolder ?: newHolder)?.let {
                clearAnimationState(it)
                dispatchAnimationFinished(it)
                changeAnimations.remove(it)
            }
            dispatchFinishedWhenDone()
            return
        }
        val info = ChangeInfo(oldHolder, newHolder, changeInfo.fromX, changeInfo.fromY, changeInfo.toX, changeInfo.toY)

        // The old view moves to the new place while fading out.
        val oldView = oldHolder.itemView
        val oldAnimator = oldView.animate().setDuration(changeDuration)
        changeAnimations.add(oldHolder)
        oldAnimator.translationX(info.toX - info.fromX)
            .translationY(info.toY - info.fromY)
            .alpha(0f)
            .setListener(BounceBackV2MoveListener(this, info, oldAnimator, oldView))
            .start()

        // The new view comes back from the old place to its own while fading in.
        val newView = newHolder.itemView
        val newAnimator = newView.animate()
        changeAnimations.add(newHolder)
        newAnimator.translationX(0f).translationY(0f).alpha(1f)
            .setDuration(changeDuration)
            .setListener(BounceBackV2SecondaryMoveListener(this, info, newAnimator, newView))
            .start()
    }
}
