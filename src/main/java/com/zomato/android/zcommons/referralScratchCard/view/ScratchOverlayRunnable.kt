package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View

/**
 * Kind 0: the overlay has been copied onto the scratch layer, so the overlay container itself is
 * hidden (it keeps its space). Any other kind: the overlay image is still loading a second after it
 * started, so the scratch card's loader is shown until hideLoader runs.
 */
class ScratchOverlayRunnable(private val activity: DetailedScratchCardActivityV2, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (kind == 0) {
            activity.binding.overlayContainer.visibility = View.INVISIBLE
        } else if (activity.binding.overlayImage.drawable == null) {
            activity.binding.scratchCardOverlay.overlayType = 3
        }
    }
}
