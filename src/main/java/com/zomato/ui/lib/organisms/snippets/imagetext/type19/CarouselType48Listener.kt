/*
 * Forwards type-48 snippet clicks to the gallery item listener after optional tap tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CarouselType48Listener(
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : SnippetType48View.Interaction {

    /**
     * Tracking needs a non-null SharedAppState.uiInitProvider, whose onDestroy is called first,
     * and a snippet that implements UiTrackingData with a tracking list. The event is launched on
     * GlobalScope with Dispatchers.Default. The data argument is not read, and the bound item is
     * forwarded whenever holder.listener is set.
     */
    override fun onSnippetType48Clicked(data: ActionItemData?, snippet: SnippetType48Data?) {
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            val trackingDataList = (snippet as? UiTrackingData)?.trackingDataList
            if (trackingDataList != null) {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

}
