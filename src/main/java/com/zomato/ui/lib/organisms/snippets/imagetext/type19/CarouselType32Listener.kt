/*
 * Connects type-32 image-text snippet callbacks to the gallery item listener for one bound item.
 * When a shared provider exists, it records tap tracking before forwarding the snippet click or
 * the bottom-button click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Interaction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CarouselType32Listener(
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : ImageTextType32Interaction {
    /**
     * Tracking fires only when provider SharedAppState.uiInitProvider exists and data carries a tracking list; the gallery
     * click is forwarded regardless.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            // The safe cast gives null when the snippet data does not implement UiTrackingData,
            // and tracking is then skipped.
            val trackingDataList = (data as? UiTrackingData)?.trackingDataList
            if (trackingDataList != null) {
                // Launched on GlobalScope with Dispatchers.Default, so the event runs
                // asynchronously and is not tied to the view's lifecycle.
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            // Tracking comes from the bottom button, not the snippet. A snippet that has tracking
            // but whose bottom button lacks it therefore sends no event.
            val trackingDataList = (data?.bottomButton as? UiTrackingData)?.trackingDataList
            if (trackingDataList != null) {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        // Both the button's clickAction and the full snippet data are passed; when data is null,
        // both arguments are null.
        holder.listener?.onCarouselGalleryItemActionButtonClicked(data?.bottomButton?.clickAction,
            data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    }
}
