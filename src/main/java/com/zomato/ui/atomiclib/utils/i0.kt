package com.zomato.ui.atomiclib.utils

import android.view.View
import com.application.services.uikit.utils.ShimmerOverlayAnimator

/**
 * View overlay helpers (generated name kept for its callers).
 */
object i0 {

    /**
     * Runs [shimmer] over [view]: added to the view's overlay at the view's size and started. The
     * caller clears the overlay to remove it.
     */
    @JvmStatic
    fun K0(view: View, shimmer: ShimmerOverlayAnimator) {
        shimmer.setBounds(0, 0, view.width, view.height)
        view.overlay.add(shimmer)
        shimmer.start()
    }
}
