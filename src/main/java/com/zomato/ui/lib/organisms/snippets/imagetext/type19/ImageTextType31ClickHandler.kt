package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType31ClickListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Unlike the type 1 and type 9 handlers, tracking here is read from the clicked data rather than
 * from stored snippet data.
 */
class ImageTextType31ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ImageTextType31ClickListener {
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // The event is sent only when this value is non-null and the data implements
        // UiTrackingData. The item click is still forwarded.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            (data as? UiTrackingData)?.trackingDataList?.let { GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null)) }
        }
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
