/*
 * Reacts to input on a restaurant card's media carousel. A tap on a gallery item stops auto-scroll
 * and forwards the card's click action, and a touch only stops auto-scroll. Every other callback
 * does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable

/**
 * Reads and changes the card view's currentData on each callback, so the flags it clears belong to
 * whatever data the card holds at that moment.
 */
class CarouselInteractionListener(val cardView: V2RestaurantCardType8View) : CarouselGalleryView.CarouselGalleryListener {
    override fun incrementMediaRequestCount() {
        // empty
    }

    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, uiTrackingData: UiTrackingData?) {
        // empty
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        // empty
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, snippetItem: SnippetItem?) {
        // empty
    }

    /**
     * The tapped item is ignored, so every gallery item leads to the same card-level action.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        with(cardView) {
            // Posted rather than run directly, so it runs from the view's message queue after this
            // callback returns.
            post(ActionRunnable(this, 4))
            // Both flags are cleared so the carousel stops auto-scrolling after a tap; with no
            // currentData, nothing changes.
            currentData?.galleryData?.shouldAutoScroll = false
            currentData?.carouselAutoScrollEnabled = false

            // Tracking runs before the click is forwarded, and is skipped when the provider or
            // tracker is null.
            AtomicLibUtils.provider?.getTracker()?.trackClick(currentData)

            interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // empty
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        // empty
    }

    /**
     * Only stops auto-scroll, with no tracking and no click forwarding.
     */
    override fun onCarouselTouch() {
        cardView.currentData?.carouselAutoScrollEnabled = false
    }

    override fun onCarouselType9ItemRatingClicked(index: Int, data: ActionItemData?) {
        // empty
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        // empty
    }

    override fun onVideoCarouselPositionChange(id: String?, shouldAutoScroll: Boolean, videoStopPosition: Long) {
        // empty
    }

    override fun onVideoPlaybackEnded(id: String?) {
        // empty
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        // empty
    }

    override fun pushTrackingEvent(eventName: String?, params: List<String>?) {
        // empty
    }


    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        // empty
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isVideo: Boolean?) {
        // empty
    }


}
