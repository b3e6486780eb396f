/*
 * Wires a ResCardCarouselType3View to carousel gallery callbacks, and only item clicks, touches
 * and media requests change anything. An item click posts a runnable to the view, turns off auto
 * scroll and scrolling, picks the media entry at the view's normalised index, forwards the card
 * click and may launch a tap event. The other callbacks are empty.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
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
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. It reads and writes currentCarouselData, restaurantInteraction and
 * deliveryState on the view it was built with.
 */
class ResCardCarouselAltListener(val snippet: ResCardCarouselType3View) :
    CarouselGalleryView.CarouselGalleryInteraction {
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?,
                                    sourceId: String,
                                    view: View?
    ) {}

    override fun onVideoPlaybackEnded(videoId: String?) {}

    override fun pushTrackingEvent(eventName: String?, trackingData: List<String>?) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetItemData: SnippetItem?,
    ) {
    }

    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {}

    /**
     * The item argument is never read. The selected media comes from the view's own index and its
     * current currentCarouselData.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        snippet.post(DeferredViewActionRunnable(snippet, 27))
        // View.post only queues the runnable, so these two flags are cleared before it runs when
        // the click arrives on the UI thread.
        snippet.currentCarouselData?.carouselData?.shouldAutoScroll = false
        snippet.currentCarouselData?.enableScrolling = false
        val position = ResCardCarouselType3View.normalisedIndexOf(snippet)
        val mediaCarousel: MediaSnippetType1Data? =
            snippet.currentCarouselData?.mediaCarousel?.let { getOrNull(position, it) }
        // The as? cast gives null when restaurantInteraction is not a RestaurantClickListener, and
        // then no click is forwarded.
        val restaurantClickListener = snippet.restaurantInteraction as? RestaurantClickListener
        restaurantClickListener?.onRestaurantClick(
            snippet.currentCarouselData,
            mediaCarousel?.clickAction,
            snippet.currentCarouselData?.secondaryClickAction
        )
        // Report the tap on the selected media item
        val tapProvider = SharedAppState.uiInitProvider
        // Sends a "tap" event only if SharedAppState.uiInitProvider exists and the item has trackingDataList; a null list
        // skips the send.
        if (tapProvider != null) {
            tapProvider.onDestroy()
            val trackingDataList = mediaCarousel?.trackingDataList
            if (trackingDataList != null) {
                // The event runs in GlobalScope on Dispatchers.Default, so it is not bound to the
                // view and this method returns before it completes.
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = TapTrackingEvent(trackingDataList, "tap", null, null)
                )
            }
        }
    }

    override fun onCarouselTouch() {
        // Only scrolling is switched off here, and shouldAutoScroll is left unchanged, unlike in
        // the item click path.
        snippet.currentCarouselData?.enableScrolling = false
    }

    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?,
    ) {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItem: ActionItemData?) {}

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}

    override fun onVideoSoundToggled(isSoundOn: Boolean) {}

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
    ) {
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun incrementMediaRequestCount() {
        // Adds one to the view's deliveryState for each media request. Nothing in this class
        // lowers or resets it.
        snippet.deliveryState += 1
    }

    override fun onVideoCarouselPositionChange(
        videoId: String?,
        playWhenReady: Boolean,
        position: Long,
    ) {
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
    }
}
