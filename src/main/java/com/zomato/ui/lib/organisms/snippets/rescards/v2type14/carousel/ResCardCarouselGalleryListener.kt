/*
 * Handles gallery callbacks for a carousel card, acting only on item clicks and touches; every
 * other callback is a no-op. A touch sets the bound data's autoScrollEnabled to false. An item
 * click posts the close action, clears that flag, and looks up tracking data for the current media
 * index. It then builds a tap event in the background and finally calls updateAutoScroll(true) on
 * the view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as CarouselView
import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResCardCarouselGalleryListener(private val carouselView: CarouselView) : CarouselGalleryView.CarouselGalleryListener {
    override fun onCarouselCloseIconClicked(
        action: ActionItemData?,
        pageIdData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // The close is posted to the view's queue, so it runs after this click handler returns.
        carouselView.post { carouselView.performActualCloseAction() }
        (carouselView.currentData as? ZV2ResCardCarouselData14)?.autoScrollEnabled = false
        val selectedIndex = carouselView.getCurrentIndex()
        // getOrNull gives null for an index outside mediaCarousel, and data that is not carousel
        // data also gives null; either way the tap event is skipped.
        val uiTrackingData = (carouselView.currentData as? ZV2ResCardCarouselData14)?.mediaCarousel?.getOrNull(selectedIndex)

        // onDestroy is called on the provider whenever it exists, even when there is no tracking
        // data.
        SharedAppState.uiInitProvider?.apply {
            onDestroy()
            uiTrackingData?.trackingDataList?.let {
                // The event is built on the Default dispatcher in GlobalScope, so it is not tied
                // to the view's lifetime.
                GlobalScope.launch(Dispatchers.Default) {
                    TapTrackingEvent(it, "tap", null, null)
                }
            }
        }

        // Runs last, after the data flag has already been set false above.
        carouselView.updateAutoScroll(true)
    }

    override fun pushTrackingEvent(eventName: String?, list: List<String>?) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isScrolled: Boolean?) {
    }

    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        itemRatingData: ActionItemData?
    ) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        message: View?
    ) {
    }

    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?) {
    }

    override fun onCarouselBottomRightTagClicked(
        action: ActionItemData?,
        galleryPageData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?
    ) {
    }

    /**
     * A touch only clears the data flag; unlike an item click, it does not call updateAutoScroll
     * or post any action.
     */
    override fun onCarouselTouch() {
        (carouselView.currentData as? ZV2ResCardCarouselData14)?.autoScrollEnabled = false
    }

    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?) {
    }

    override fun onVideoCarouselPositionChange(
        currentItemId: String?,
        isFirst: Boolean,
        positionInMs: Long
    ) {
    }

    override fun onVideoPlaybackEnded(currentItemId: String?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        action: ActionItemData?,
        data: SnippetItem?
    ) {
    }

    override fun incrementMediaRequestCount() {
    }

    override fun onVideoSoundToggled(enable: Boolean) {
    }
}
