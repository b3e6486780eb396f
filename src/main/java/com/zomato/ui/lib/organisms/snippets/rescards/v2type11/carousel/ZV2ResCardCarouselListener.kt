/*
 * Reacts to gallery callbacks from a single carousel view but handles only item clicks and
 * touches, leaving every other callback empty. A touch or a click turns off auto scrolling by
 * setting enableScrolling to false on the view's data. A click also closes an open gallery through
 * a posted task and sends tap tracking in the background for the media at the current index.
 * Finally it reports the click back to the view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.View
import com.application.services.partner.atomic.sendTrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselGalleryListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ZV2ResCardCarouselListener(val carouselView: ResCardCarouselView) : CarouselGalleryListener {

    override fun pushTrackingEvent(eventName: String?, trackingValues: List<String>?) {
        // no-op
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isCurrent: Boolean?) {
        // no-op
    }

    override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {
        // no-op
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // The close is posted instead of run inline, so it happens after this callback and the
        // click handling below have finished.
        carouselView.post {
            if (carouselView.isCarouselOpened()) {
                carouselView.onCloseGallery()
            }
        }
        // Because of the safe call, this does nothing when the view has no data yet.
        carouselView.carouselData?.enableScrolling = false
        val carouselData = carouselView.carouselData
        val currentPosition = carouselView.getCurrentIndex()
        // A null data object or a null media list leaves mediaSnippetData null, which skips the
        // tracking below.
        val mediaSnippetData = carouselData?.let {
            carouselData.mediaCarousel?.let { list -> getOrNull(currentPosition, list) }
        }
        val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            // Tracking runs only when the provider is non-null and the media item has a tracking
            // list. It is launched in GlobalScope on Dispatchers.Default, so it runs off the main
            // thread and is not cancelled when this view goes away.
            mediaSnippetData?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default) {
                    sendTrackingData(trackingDataList, "tap")
                }
            }
        }
        // The click is reported only after scrolling has been disabled and tracking has been
        // queued.
        carouselView.onCarouselClick(true)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?
    ) {
        // no-op
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
        // no-op
    }

    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?) {
        // no-op
    }

    /**
     * A touch stops auto scrolling just as a click does, but it neither tracks nor closes the
     * gallery.
     */
    override fun onCarouselTouch() {
        carouselView.carouselData?.enableScrolling = false
    }

    override fun toggleCarouselAutoScroll(actionItem: ActionItemData?) {
        // no-op
    }

    override fun incrementMediaRequestCount() {
        // no-op
    }

    override fun onCarouselType9ItemRatingClicked(index: Int, actionItem: ActionItemData?) {
        // no-op
    }

    override fun onToggleInteracted(toggleData: ToggleButtonData?, sourceId: String, view: View?) {
        // no-op
    }

    override fun onVideoPlaybackEnded(id: String?) {
        // no-op
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        // no-op
    }

    override fun onVideoCarouselPositionChange(
        id: String?,
        isMuted: Boolean,
        currentProgress: Long
    ) {
        // no-op
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItem: ActionItemData?,
        snippetItem: SnippetItem?
    ) {
        // no-op
    }

}
