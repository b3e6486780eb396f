/*
 * Applies overlay data to the activity's overlay view after forcing its background to the
 * activity's default overlay colour, then picks a mode from the bottom offset.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.overlay.NitroOverlayData

class OverlayVisibilityHandler(private val activity: DetailedScratchCardActivity) : Function1<NitroOverlayData, Unit> {
    override fun invoke(overlayData: NitroOverlayData) {
        overlayData.apply { backgroundColor = DetailedScratchCardActivity.DEFAULT_OVERLAY_COLOR }
        // Offset 0 sets overlay type 3 and shows a cancelable overlay over the bottom card; any
        // other offset loads the data into the view and hides the overlay.
        if (overlayData.bottomOffset == 0) {
            activity.binding.nitroOverlay.overlayType = 3
            DetailedScratchCardActivity.toggleOverlay(true, true, activity.binding.bottomCardView)
        } else {
            activity.binding.nitroOverlay.setItem(overlayData)
            DetailedScratchCardActivity.toggleOverlay(false, true, activity.binding.bottomCardView)
        }
    }
}
