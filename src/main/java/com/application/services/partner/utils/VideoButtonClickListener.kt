/*
 * Handles a video button tap by passing its click action to the fragment's screen tracker and
 * pausing the player when the tracker handles it. It sends a tap metric every time, even when
 * there is no click action.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.uikit.utils.ButtonData

class VideoButtonClickListener(private val buttonData: ButtonData, private val fragment: VideoFragment): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {

        buttonData.clickAction?.let {
            val actionHandled = fragment.screenTracker.handleClick(it)
            if(actionHandled) {
                fragment.player?.playWhenReady = false
            }
        }
       MerchantAppMetric(
                MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                resId = PartnerSettings.resId,
                source = fragment.sourceScreen ?: "video_fragment",
                entityId = buttonData.text.toString(),
            ).send()
    }
}
