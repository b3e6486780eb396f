/*
 * Connects carousel gallery callbacks to a CarouselResCardView, and most callbacks do nothing. A
 * touch turns off enableScrolling on the card's data. An item tap does the same, posts a
 * DeferredViewActionRunnable on the view, tracks a tap on the media item at the normalised current
 * index and then fires the card click. Each media request adds one to swipeCount.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.View
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem

class CarouselInteractionListener(val carousel: CarouselResCardView) : CarouselGalleryView.CarouselGalleryListener {
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isAutMoScroll: Boolean?) {
    }

    override fun onVideoPlaybackEnded(currentItemId: String?) {
    }

    override fun onVideoSoundToggled(isUnMuted: Boolean) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onCarouselTouch() {
        // If no data is bound, the touch has no effect; this listener never turns scrolling back
        // on.
        val data = carousel.data
        data?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // View.post queues the runnable, so it runs after this handler returns; scrolling is
        // disabled right away.
        carousel.post(DeferredViewActionRunnable(carousel, 25))
        carousel.data?.enableScrolling = false

        val normaliseIndex = carousel.getNormalisedCurrentIndex()
        // The item comes from the carousel's current position; getOrNull gives null for a missing
        // list or an out-of-range index, and then trackEvents receives a null list.
        val item = carousel.data?.mediaCarousel?.let { getOrNull(normaliseIndex, it) }

        // The tap is tracked only when SharedAppState.uiInitProvider is set; the card click happens either way.
        SharedAppState.uiInitProvider?.let {
            it.getUiTracker()?.trackEvents(item?.trackingDataList, "tap")
        }
        // The click is reported with true only after the tap event has been handed to the tracker.
        carousel.onCardClick(true)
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
        // One increment per call; the counter is stored on the view, not in its data.
        carousel.swipeCount += 1
    }

    override fun pushTrackingEvent(eventName: String?, trackUrls: List<String>?) {
    }
}
