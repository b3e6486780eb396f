/*
 * Connects type-37 image-text snippet callbacks to the gallery item listener for one bound item,
 * and keeps its own snippet data so it can update it when the timer ends. Snippet clicks send tap
 * tracking when a shared provider exists. Button clicks forward their action along with a snippet.
 * Timer end marks the snippet selected and passes the auto-scroll toggle to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CarouselType37Listener(
    val snippetData: ImageTextSnippetDataType37,
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : ImageTextType37Snippet.ImageTextType37Interaction {
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: Function1<Boolean, Unit>?) {

    }

    override fun onSnippetType37Clicked(data: ActionItemData, snippet: ImageTextSnippetDataType37) {
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            // Tracking is read from the constructor's snippetData, not from the snippet argument
            // of this callback.
            val trackingDataList = (snippetData as? UiTrackingData)?.trackingDataList
            if (trackingDataList != null) {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        // Uses the snippet's own clickAction as the action; a null snippet sends two nulls.
        holder.listener?.onCarouselGalleryItemActionButtonClicked(data?.clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData, snippet: ImageTextSnippetDataType37) {
        holder.listener?.onCarouselGalleryItemActionButtonClicked(data, snippet)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        // Set before the listener call, so the data already reads as selected when
        // toggleCarouselAutoScroll runs.
        snippetData.isSelected = true
        holder.listener?.toggleCarouselAutoScroll(data)
    }
}
