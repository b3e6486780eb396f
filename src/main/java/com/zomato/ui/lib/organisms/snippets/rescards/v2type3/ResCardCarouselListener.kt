/*
 * Handles carousel gallery events for a V2ResCardCarouselView, and most callbacks do nothing. A
 * gallery item click stops the carousel, finds the media entry at the view's normalised index,
 * reports a restaurant click with that entry's click action and the card's secondary action, then
 * may send a tap event in the background. Touches only stop scrolling, and media requests raise
 * the view's swipeCounter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * All state lives on the wrapped view: currentCarouselData, restaurantInteraction and
 * swipeCounter. The listener itself holds only the reference.
 */
class ResCardCarouselListener(val snippet: V2ResCardCarouselView) :
    CarouselGalleryView.CarouselGalleryInteraction {
    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        sourceId: String,
        view: View?,
    ) {
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
    ) {
    }

    override fun onVideoPlaybackEnded(videoId: String?) {}

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}

    override fun pushTrackingEvent(eventName: String?, trackingData: List<String>?) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetItemData: SnippetItem?,
    ) {
    }

    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {}

    /**
     * The clicked item parameter is ignored, and the media entry is resolved from
     * V2ResCardCarouselView.normalisedIndexOf(snippet) instead.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        snippet.post(DispatchRunnable(snippet, 11))
        // The runnable posted above is queued rather than run at once, so for a UI-thread click
        // both flags are already false when it executes.
        snippet.currentCarouselData?.carouselData?.shouldAutoScroll = false
        snippet.currentCarouselData?.enableScrolling = false
        val position = V2ResCardCarouselView.normalisedIndexOf(snippet)
        val mediaCarousel: MediaSnippetType1Data? =
            snippet.currentCarouselData?.mediaCarousel?.let { getOrNull(position, it) }
        // When restaurantInteraction is not a RestaurantClickListener, the cast yields null and
        // the click goes nowhere.
        val restaurantClickListener = snippet.restaurantInteraction as? RestaurantClickListener
        restaurantClickListener?.onRestaurantClick(
            snippet.currentCarouselData,
            mediaCarousel?.clickAction,
            snippet.currentCarouselData?.secondaryClickAction
        )
        // Report the tap on the selected media item
        val tapProvider = SharedAppState.uiInitProvider
        // The tap is reported only when SharedAppState.uiInitProvider is non-null and the selected item carries a tracking
        // list; otherwise nothing is sent.
        if (tapProvider != null) {
            tapProvider.onDestroy()
            val trackingDataList = mediaCarousel?.trackingDataList
            if (trackingDataList != null) {
                // Launching in GlobalScope on Dispatchers.Default detaches the event from the
                // view's lifetime, and this method does not wait for it.
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = TapTrackingEvent(trackingDataList, "tap", null, null)
                )
            }
        }
    }

    override fun onVideoSoundToggled(isSoundOn: Boolean) {}

    override fun incrementMediaRequestCount() {
        // Each media request raises swipeCounter by one, and no callback here decreases it.
        snippet.swipeCounter += 1
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItem: ActionItemData?) {}
    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?,
    ) {
    }

    override fun onCarouselTouch() {
        // Only scrolling is switched off here, and the auto scroll flag keeps its current value.
        snippet.currentCarouselData?.enableScrolling = false
    }

    override fun onVideoCarouselPositionChange(
        videoId: String?,
        playWhenReady: Boolean,
        position: Long,
    ) {
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {}
}
