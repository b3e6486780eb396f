package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Tracking data is read from the snippet given at construction, not from the data passed to each
 * callback.
 */
class CrystalSnippetType1ClickHandler(val itemView: CarouselGalleryItemView, val snippetData: CrystalSnippetDataType1, val itemData: ZCarouselGalleryRvDataItem) : CrystalSnippetClickListener {
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // The tap event is sent only when this value is non-null and the snippet implements
        // UiTrackingData with a tracking list. The item click is always forwarded.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            (snippetData as? UiTrackingData)?.trackingDataList?.let { GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }

    /**
     * Left image clicks are ignored on purpose.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    /**
     * The rating action is forwarded with the row position, so the receiver can tell which item
     * was rated.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData, snippetDataType1: CrystalSnippetDataType1, position: Int) {
        itemView.interaction?.onCarouselType9ItemRatingClicked(position, actionItemData)
    }

    /**
     * Star bar clicks are ignored on purpose.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, snippetDataType1: CrystalSnippetDataType1?, position: Int) {
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        itemView.interaction?.onCarouselItemButtonClicked(data.bottomButton?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        itemView.interaction?.onCarouselItemButtonClicked(data.bottomButton?.clickAction)
    }
}
