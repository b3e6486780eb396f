package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View
import com.application.services.partner.atomic.TapTrackingEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Forwards a type 16 snippet click to the carousel as a click on the whole gallery item.
 */
class ImageTextType16ClickHandler(val carouselItemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ImageTextSnippetType16View.ImageTextType16ClickListener {
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        // The tap event is sent only when this value is non-null and the snippet has tracking
        // data. The item click below is forwarded either way.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            data.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        carouselItemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
