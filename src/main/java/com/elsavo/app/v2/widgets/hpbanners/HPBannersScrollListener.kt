/*
 * Keeps a looping banner carousel in step with user gestures. A drag cancels the auto-scroll timer
 * held in l0.d and marks the owner as user-scrolling. When scrolling settles, it records the
 * snapped position, refreshes the indicator and, after a drag, starts a fresh timer. While
 * scrolling, it jumps the list back into range so the banners seem endless.
 */
package com.elsavo.app.v2.widgets.hpbanners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.databinding.ShimmerListBinding
import java.util.Timer

class HPBannersScrollListener(
    private val owner: HPBannersWidget,
    private val binding: ShimmerListBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: kotlin.Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            // The snapped view's adapter position becomes the owner's current position; it falls
            // back to 0 when no view snaps or there is no layout manager.
            owner.currentPosition = owner.snapHelper.findSnapView(binding.recycler.layoutManager)
                ?.run {
                    if (binding.recycler.layoutManager != null) binding.recycler.layoutManager!!.getPosition(this) else null
                } ?: 0
            owner.updateIndicator()
            // Restarting only after a drag keeps idle states reached by auto-scrolling from adding
            // more timers.
            if (owner.userScrolling) {
                val newTimer = Timer("timer", true)
                newTimer.scheduleAtFixedRate(AutoScrollTask(owner), 5000, 5000)
                l0.d = newTimer
                owner.autoScrollTimer = newTimer
                owner.userScrolling = false
            }
        }
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
            l0.d?.apply {
                cancel()
                purge()
            }
            owner.userScrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: kotlin.Int, dy: kotlin.Int) {
        // Does nothing until the owner has been bound with a banner list.
        if (owner.bannerCount == null) return
        val lmn = recyclerView.layoutManager as LinearLayoutManager
        val currentPosition = lmn.findFirstVisibleItemPosition()
        when {
            // With 3 banners in a 9-item list, a first visible position of 4 or 7 leaves remainder
            // 1, so the list jumps to 1. Positions 5 or 8 reach the next branch and jump to 2.
            // Position 0 jumps to 3 and keeps the current pixel offset.
            currentPosition != 1 && currentPosition % owner.bannerCount!! == 1 -> {
                lmn.scrollToPosition(1)
            }

            currentPosition != 1 && currentPosition > owner.bannerCount!! &&
                currentPosition % owner.bannerCount!! > 1 -> {
                lmn.scrollToPosition(currentPosition % owner.bannerCount!!)
            }

            currentPosition == 0 -> {
                lmn.scrollToPositionWithOffset(
                    owner.bannerCount!!, -recyclerView.computeHorizontalScrollOffset()
                )
            }
        }
    }
}
