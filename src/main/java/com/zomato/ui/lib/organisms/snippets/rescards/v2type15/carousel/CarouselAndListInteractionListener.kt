/*
 * Connects carousel gallery callbacks to the ResCardCarouselView they belong to, and most
 * callbacks do nothing. A touch turns off enableScrolling on the card's snippetData. An item tap
 * does the same, posts a DispatchRunnable on the view, tracks a tap on the media item at the
 * carousel's normalised current index and then reports a restaurant click. Each media request adds
 * one to the view's swipeCount.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.View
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

class CarouselAndListInteractionListener(val carousel: ResCardCarouselView) : CarouselGalleryView.CarouselGalleryListener {

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isAutMoScroll: Boolean?) {

    }

    override fun onVideoPlaybackEnded(currentItemId: String?) {

    }

    override fun onVideoSoundToggled(isUnMuted: Boolean) {

    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {

    }

    /**
     * If no snippetData is bound, the touch has no effect; nothing in this listener turns
     * scrolling back on.
     */
    override fun onCarouselTouch() {
        val data = carousel.snippetData
        data?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // View.post queues the runnable on the view's message queue, so it runs after this click
        // handler returns rather than inline.
        carousel.post(DispatchRunnable(carousel, 10))
        carousel.snippetData?.enableScrolling = false

        val normaliseIndex = carousel.getNormalisedCurrentIndex()
        // The tracked item is looked up from the carousel's current position; getOrNull yields
        // null when mediaCarousel is missing or the index is out of range, and then a null
        // tracking list is handed to trackEvents.
        val item = carousel.snippetData?.mediaCarousel?.let { getOrNull(normaliseIndex, it) }

        // Tracking only happens when SharedAppState.uiInitProvider is set; if it is null, the tap is still forwarded as a
        // restaurant click.
        SharedAppState.uiInitProvider?.let {
            it.getUiTracker()?.trackEvents(item?.trackingDataList, "tap")
        }
        // The click is reported with true only after the tap event has been handed to the tracker.
        carousel.notifyRestaurantClick(true)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {

    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {

    }

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {

    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {

    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: SnippetItem?) {

    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        _tracking: UiTrackingData?
    ) {

    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, itemData: ZCarouselGalleryRvData?) {

    }

    override fun onVideoCarouselPositionChange(postId: String?, autoplay: Boolean, positionMs: Long) { }

    override fun incrementMediaRequestCount() {
        // One increment per call; the counter lives on the view, not on the bound data.
        carousel.swipeCount += 1
    }

    override fun pushTrackingEvent(eventName: String?, trackUrls: List<String>?) {

    }

}
