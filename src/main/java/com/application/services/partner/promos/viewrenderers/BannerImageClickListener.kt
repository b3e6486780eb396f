/*
 * Handles a tap on a banner image by reading the bound item's deeplink and passing it as a Uri to
 * the renderer's deep-link handler. It then logs the item's click event, tagged with the screen
 * name, resId and userId.
 */
package com.application.services.partner.promos.viewrenderers

import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class BannerImageClickListener(private val viewHolder: ViewBindingViewHolder<BannerImageRVData>,
                               private val renderer: BannerImageVR):
        Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val deeplink = viewHolder.item?.deeplink
        // A null or blank deeplink returns here, so the banner sends neither navigation nor click
        // analytics.
        if (deeplink.isNullOrBlank()) {
            return
        }
        renderer.deepLinkHandler?.handleDeepLink(Uri.parse(deeplink))

        viewHolder.item?.clickEventData?.let { event ->
            AnalyticsEvent(
                eventName = event.eventName,
                tags = arrayOf(event.screenName, PartnerSettings.resId, PartnerSettings.userId)
            ).track()
        }
    }
}
