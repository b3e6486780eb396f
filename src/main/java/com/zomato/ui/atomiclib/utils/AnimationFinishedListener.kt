/*
 * When item animations finish, posts the animator's scroll runnable, which checks again for
 * running animations before notifying the callback.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

class AnimationFinishedListener(private val holder: RecyclerViewAnimator) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        holder.handler.post(holder.scrollRunnable)
    }
}
