/*
 * Handles a tap on a button shown over a video: it hands the button's click action to the
 * fragment's screen tracker, then logs a tap metric for the button.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.uikit.utils.ButtonData

class ButtonTapMetricHandler(
    private val buttonData: ButtonData,
    private val fragment: VideoFragment,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        video: View,
    ) {
        // When the screen tracker handles the click, the player stops playing (playWhenReady false).
        buttonData.clickAction?.let { clickAction ->
            if (fragment.screenTracker.handleClick(clickAction)) {
                fragment.player?.playWhenReady = false
            }
        }
        // The metric is tracked on every tap, even when clickAction is null, and the screen name
        // falls back to "video_fragment".
        MerchantAppMetric(
            eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
            resId = PartnerSettings.getResId(),
            screenName = fragment.sourceScreen ?: "video_fragment",
            widgetName = buttonData.text.toString(),
        ).track()
    }
}
