package com.application.services.partner.base.viewrenderers.growthcard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** How long each footer poster of a growth card stays before the next one slides in. */
internal const val FOOTER_SCROLL_INTERVAL_MS = 3000L

/**
 * Slides the growth card's footer posters on by one after [FOOTER_SCROLL_INTERVAL_MS], and again
 * after each slide. The circular footer list repeats its posters, and the card's scroll listener
 * folds the position back into the first copy, so the posters keep cycling. While the list is
 * off screen it waits, and carries on once it is attached again.
 */
fun RecyclerView.scheduleNextScroll() {
    postDelayed({
        if (isAttachedToWindow) {
            val layoutManager = layoutManager as? LinearLayoutManager
            val itemCount = adapter?.itemCount ?: 0
            if (layoutManager != null && itemCount > 1) {
                val next = layoutManager.findFirstVisibleItemPosition() + 1
                if (next in 0 until itemCount) smoothScrollToPosition(next)
            }
            scheduleNextScroll()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    scheduleNextScroll()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }, FOOTER_SCROLL_INTERVAL_MS)
}
