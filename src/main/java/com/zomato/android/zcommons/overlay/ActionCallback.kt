package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Inflate listener of the overlay's shimmer stub: keeps the inflated ShimmerView on the overlay and
 * refreshes it, as OverlayInflateListener does for the shimmer container.
 */
class ActionCallback(val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        overlay.shimmerView = inflated as ShimmerView
        overlay.updateViews()
    }
}
