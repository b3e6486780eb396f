/*
 * Fades RecyclerView items in and out with optional per-instance durations. prepareForAdd sets
 * alpha 0, and animateAdd then fades to 1 with a decelerating curve. Removals fade to 0 with a
 * start delay that grows with the holder's old position. Change animations and clearAnimationState
 * do nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class ZFadeSlideRightDecelerateItemAnimator
@JvmOverloads
constructor(
    val model: InitModel? = null,
) : ZBaseItemAnimator() {

    // Optional durations in milliseconds; any null field falls back to the default chosen in each
    // method.
    data class InitModel(
        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null,
    ) : Serializable

    override fun getMoveDuration(holder: RecyclerView.ViewHolder?): Long {
        // Returns 1000 when the model or its moveDuration is null.
        return if (model != null && model.moveDuration != null) model.moveDuration else 1000
    }

    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        // Starts added items invisible, so animateAdd's alpha(1f) is a full fade-in.
        holder.itemView.alpha = 0f
    }

    override fun clearAnimationState(holder: RecyclerView.ViewHolder) {
        //do nothing
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()
        animator.alpha(1f)
        // Falls back to 1000 ms when no add duration is given.
        animator.duration = if (model != null && model.addDuration != null) model.addDuration else 1000
        animator.interpolator = DecelerateInterpolator()
        animator.setListener(AddAnimationListener(holder))
        animator.start()
    }

    override fun animateChange(changeInfo: ChangeInfo) {
        //do nothing
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()

        animator.alpha(0f)
        animator.duration =
            if (model != null && model.removeDuration != null) model.removeDuration else removeDuration
        animator.interpolator = animator.interpolator
        animator.setListener(RemoveAnimationListener(holder))
        // The delay uses the inherited removeDuration even when the model supplies one. For
        // oldPosition -1 and removeDuration 120: -1*120/4 = -30, so abs gives 30 ms.
        animator.startDelay = Math.abs(holder.oldPosition * removeDuration / 4)
        animator.start()
    }
}
