package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetInteraction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Tracking uses the snippet data captured at construction. The action passed to the card click is
 * not used.
 */
class CrystalSnippetType9ClickHandler(val snippetData: CrystalSnippetDataType9, val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : CrystalSnippetInteraction {
    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?) {
        // The tap event is sent only when this value is non-null and tracking data exists. The
        // item click below is forwarded regardless.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            (snippetData as? UiTrackingData)?.trackingDataList?.let { GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselItemButtonClicked(actionItemData)
    }

    /**
     * The position is passed through unchanged together with the rating action.
     */
    override fun onCrystalSnippetType9RatingClicked(position: Int, actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselType9ItemRatingClicked(position, actionItemData)
    }
}
