/*
 * Animates RecyclerView items by fading. Adds fade to alpha 1 from the view's current alpha, since
 * prepareForAdd does nothing. Removes fade to 0. Changes move and fade the old view out while
 * bringing the new view to rest at full alpha. Each animate method first records the holder in
 * addAnimations, removeAnimations or changeAnimations. The listener removes it on end and then
 * calls dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class ZFadeSlideUpDecelerateItemAnimator
@JvmOverloads
constructor(
    initModel: InitModel? = null,
    interaction: Interaction? = null,
) : ZBaseItemAnimator() {

    interface Interaction

    override fun getMoveDuration(holder: RecyclerView.ViewHolder?): Long {
       // Ignores the holder and returns the inherited moveDuration.
       return moveDuration
    }

    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
    }

    override fun clearAnimationState(holder: RecyclerView.ViewHolder) {
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animator = view.animate()
        // The holder is recorded before start, so it stays in addAnimations until
        // FadeOutEndListener removes it.
        addAnimations.add(holder)
        animator.alpha(1f).setDuration(addDuration)
            .setListener(FadeOutEndListener(view, animator, holder, this)).start()
    }

    // Both holders go into changeAnimations. Each listener resets its own view and removes its own
    // holder, so dispatchFinishedWhenDone sees the set shrink one holder at a time.
    override fun animateChange(changeInfo: ChangeInfo) {
        val oldHolder = changeInfo.oldHolder
        val newHolder = changeInfo.newHolder
        // Alias of the shared set; changes made through it update changeAnimations.
        val changes = changeAnimations
        if (oldHolder != null) {
            val view = oldHolder.itemView
            if (view != null) {
                val oldAnimator: ViewPropertyAnimator = view.animate().setDuration(changeDuration)
                changes.add(oldHolder)
                // The old view shifts by the layout delta while fading out. For fromX 0 and toX
                // 50, it slides 50 px right.
                oldAnimator.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                oldAnimator.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                oldAnimator.alpha(0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        // true marks the old item; the new item's callbacks pass false.
                        dispatchChangeStarting(changeInfo.oldHolder, true)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        oldAnimator.setListener(null)
                        // Restores the view fully, so a recycled view does not keep alpha 0 or an
                        // offset.
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(changeInfo.oldHolder, true)
                        changes.remove(changeInfo.oldHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
            }
        }
        if (newHolder != null) {
            val view = newHolder.itemView
            val newAnimator: ViewPropertyAnimator = view.animate()
            changes.add(changeInfo.newHolder!!)
            // Animates any offset on the new view back to 0 while fading it to alpha 1.
            newAnimator.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(changeInfo.newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newAnimator.setListener(null)
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(changeInfo.newHolder, false)
                        changes.remove(changeInfo.newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animator = view.animate()
        removeAnimations.add(holder)
        // Records the holder before starting, as animateAdd does.
        animator.setDuration(removeDuration).alpha(0f)
            .setListener(ZFadeSlideUpRemoveAnimationListener(view, animator, holder, this)).start()
    }

    // Add listener for this animator. Start reports dispatchAddStarting. Cancel restores alpha 1.
    // End detaches, reports dispatchAddFinished, removes the holder from addAnimations and calls
    // dispatchFinishedWhenDone.
    class FadeOutEndListener internal constructor(
        private val view: View,
        private val viewAnimator: ViewPropertyAnimator,
        private val holder: RecyclerView.ViewHolder,
        private val itemAnimator: ZFadeSlideUpDecelerateItemAnimator
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            itemAnimator.dispatchAddStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            view.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            viewAnimator.setListener(null)
            itemAnimator.dispatchAddFinished(holder)
            itemAnimator.addAnimations.remove(holder)
            itemAnimator.dispatchFinishedWhenDone()
        }
    }

    // Its constructor parameters carry no val, so an instance holds no properties. It is a
    // separate type from the InitModel nested in the right-slide animator.
    @Suppress("unused")
    class InitModel(
        moveUp: Boolean = true,
        addDuration: Long? = null,
        removeDuration: Long? = null,
        moveDuration: Long? = null,
    ) : Serializable
}
