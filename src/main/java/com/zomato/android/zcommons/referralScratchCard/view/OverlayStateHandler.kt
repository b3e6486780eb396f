/*
 * Passes overlay data to the activity's overlay view and uses the bottom offset to choose between
 * showing a fixed overlay type over the bottom card and loading the data with the overlay toggled
 * off.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.overlay.NitroOverlayData

class OverlayStateHandler(private val activity: DetailedScratchCardActivityV2) : Function1<NitroOverlayData, Unit> {
    override fun invoke(overlayData: NitroOverlayData) {
        // When the activity has an overlay colour, it replaces the data's background colour before
        // either branch runs.
        activity.overlayColor?.let { overlayData.backgroundColor = it.toInt() }
        // A zero offset shows type 3 without applying the data; any other offset applies the data
        // but hides the overlay.
        if (overlayData.bottomOffset == 0) {
            activity.binding.nitroOverlay.overlayType = 3
            activity.toggleOverlay(show = true, cancelable = true, activity.binding.bottomCardView)
        } else {
            activity.binding.nitroOverlay.setItem(overlayData)
            activity.toggleOverlay(show = false, cancelable = true, activity.binding.bottomCardView)
        }
    }
}
