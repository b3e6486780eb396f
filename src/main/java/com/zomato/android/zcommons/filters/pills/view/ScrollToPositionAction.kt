/*
 * Scrolls the horizontal pill view's RecyclerView to the payload's position, smoothly or at once
 * as the payload says. Nothing happens when the RecyclerView is null.
 */
package com.zomato.android.zcommons.filters.pills.view

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

class ScrollToPositionAction(
    private val payload: HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload,
    private val pillView: HorizontalPillView
) : () -> Unit {

    override fun invoke() {
        val smooth = payload.smooth
        val position = payload.position

        val rv = pillView.recyclerView
        if (smooth) {
            rv?.smoothScrollToPosition(position)
        } else {
            rv?.scrollToPosition(position)
        }
    }
}
