/*
 * Smoothly scrolls the cart item list to a given adapter position.
 */
package com.elsavo.app.v2.parchi

import com.zomato.android.zcommons.utils.CustomSmoothScroller

class CartScrollToPosition(private val activity: HPParchiCartActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.binding.let {
            val recyclerView = it.itemsList
            val smoothScroller =
                CustomSmoothScroller(250, null, recyclerView.context)
            // The target position must be set before startSmoothScroll, which reads it to know
            // where to stop.
            smoothScroller.targetPosition = position
            recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}
