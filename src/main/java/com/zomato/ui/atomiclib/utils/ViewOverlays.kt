package com.zomato.ui.atomiclib.utils

import android.view.View
import com.application.services.uikit.utils.ShimmerOverlayAnimator

/**
 * View overlay helpers.
 */
object ViewOverlays {

    /**
     * Runs [shimmer] over [view]: added to the view's overlay at the view's size and started. The
     * caller clears the overlay to remove it.
     */
    @JvmStatic
    fun runShimmerOverlay(view: View, shimmer: ShimmerOverlayAnimator) {
        shimmer.setBounds(0, 0, view.width, view.height)
        view.overlay.add(shimmer)
        shimmer.start()
    }
}
