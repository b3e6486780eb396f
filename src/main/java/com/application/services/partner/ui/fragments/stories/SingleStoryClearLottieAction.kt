/*
 * Resets the overlay divider's animation through resetAnimation when that view is a
 * LottieImageView; otherwise it does nothing.
 */
package com.application.services.partner.ui.fragments.stories

class SingleStoryClearLottieAction(private val fragment: SingleStoryFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.overlayBinding?.dividerView as? com.application.services.uikit.customviews.LottieImageView)?.resetAnimation()
    }
}
