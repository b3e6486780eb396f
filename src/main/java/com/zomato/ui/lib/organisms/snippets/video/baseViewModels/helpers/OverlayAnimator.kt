package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Fades the overlay drawn over a video.
 */
fun interface OverlayAnimator {
    /**
     * Animates the overlay to [alpha].
     */
    fun animateTo(alpha: Float)
}
