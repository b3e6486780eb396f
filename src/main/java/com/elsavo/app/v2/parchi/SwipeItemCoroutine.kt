/*
 * Plays a swipe hint on the cart list by faking a leftward drag on the first visible item whose
 * view type is 176. After a delay, it sends a down event. A 750 ms animator then drives move
 * events through SwipeUpdateListener, and an up event follows when the animation ends. All events
 * share one downTime, so the RecyclerView reads them as a single gesture.
 */
package com.elsavo.app.v2.parchi

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

internal suspend fun swipeItemCoroutine(activity: HPParchiCartActivity) {
    with(activity) {
        with(binding) {
            // The 1500 ms wait is a suspension point, so cancelling the caller here stops the hint
            // before any event is sent.
            delay(1500)
            var view: View? = null
            val layoutManager = itemsList.layoutManager as LinearLayoutManager
            // Only positions currently on screen are checked and the first match wins. With no
            // match, the function returns without sending anything.
            for (position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                val holder = itemsList.findViewHolderForAdapterPosition(position)
                if (holder?.itemViewType == 176) {
                    view = holder.itemView
                    break
                }
            }
            view ?: return
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            // The item's window y is reduced by the footer height when the footer is visible. For
            // example, an item at y 900 with a 200 px footer gives 700.
            val startY = loc[1].toFloat() - footerLayout.let { topContainerCl -> if (topContainerCl.isVisible) topContainerCl.height else 0 }
            val startX = view.width.toFloat()
            val downTime = SystemClock.uptimeMillis()
            // in ACTION_DOWN, initial coordinates of a point are passed
            val event = MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_DOWN,
                startX,
                startY,
                0
            )
            // dispatch onto the recyclerView
            itemsList.dispatchTouchEvent(event)
            // Offsets run from 0 to 200 and are subtracted from startX, so the drag moves 200 px
            // left over 750 ms.
            val animator = ValueAnimator.ofInt(0, 200)
            animator.duration = 750
            animator.addUpdateListener(
                SwipeUpdateListener(startX, itemsList, downTime, startY)
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The up event is placed at the starting x, not at the last moved x.
                    val event2 = MotionEvent.obtain(
                        downTime,
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        startX,
                        startY,
                        0
                    )
                    itemsList.dispatchTouchEvent(event2)

                }

                // Cancellation sends no up event.
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            animator.start()
        }
    }
}
