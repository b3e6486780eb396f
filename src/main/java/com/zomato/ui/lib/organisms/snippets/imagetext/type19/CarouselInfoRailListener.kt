package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.a_2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import kotlinx.coroutines.d1
import kotlinx.coroutines.g_2
import kotlinx.coroutines.u0

/**
 * Routes info-rail button taps to the carousel item click, ignoring text.
 */
class CarouselInfoRailListener(
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : InfoRailType8Snippet.InfoRailType8Interaction {

    /**
     * Tracking uses the button's own tracking list; the item click fires whether or not tracking
     * ran.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        val provider = a_2.T
        if (provider != null) {
            provider.getTracker()
            val trackingDataList = data?.trackingDataList
            if (trackingDataList != null) {
                g_2.g(d1.a, u0.a, null, TapTrackingEvent(trackingDataList, "tap", null, null), 2)
            }
        }
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

}
