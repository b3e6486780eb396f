package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Fades the overlay drawn over a video.
 */
fun interface OverlayAnimator {
    /**
     * Animates the overlay to [alpha].
     */
    fun animateTo(alpha: Float)

    /**
     * The overlay's target alpha in property form (DelayedAction hides the overlay with
     * `alpha = 0f`): setting it animates the overlay there; it reads back as shown (1) since the
     * animator keeps no state of its own.
     */
    var alpha: Float
        get() = 1f
        set(value) = animateTo(value)
}
