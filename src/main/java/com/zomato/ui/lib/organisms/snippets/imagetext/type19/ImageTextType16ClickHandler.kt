package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View
import com.application.services.partner.atomic.TapTrackingEvent
import kotlinx.coroutines.d1
import kotlinx.coroutines.g_2
import kotlinx.coroutines.u0

/**
 * Forwards a type 16 snippet click to the carousel as a click on the whole gallery item.
 */
class ImageTextType16ClickHandler(val carouselItemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ImageTextSnippetType16View.ImageTextType16ClickListener {
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        // The tap event is sent only when this value is non-null and the snippet has tracking
        // data. The item click below is forwarded either way.
        com.facebook.internal.security.a_2.T?.let { provider ->
            provider.onDestroy()
            data.trackingDataList?.let {
                g_2.g(d1.a, u0.a, null, TapTrackingEvent(it, "tap", null, null), 2)
            }
        }
        carouselItemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
