/*
 * Bridges info-rail button taps to the gallery item listener, first sending tap tracking when a
 * shared UI init provider is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CarouselInfoRailListener(
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : InfoRailType8Snippet.InfoRailType8Interaction {

    /**
     * When SharedAppState.uiInitProvider is set, its onDestroy runs and, if the button carries a
     * tracking list, a tap event is launched on GlobalScope with Dispatchers.Default, away from
     * the caller's thread. The item click is forwarded either way, and the text argument is not
     * read.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            val trackingDataList = data?.trackingDataList
            if (trackingDataList != null) {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

}
