/*
 * Routes carousel gallery callbacks for the type-57 image-text snippet, acting on only two of them
 * and leaving the rest empty. A gallery item click posts a deferred action to the holder's root
 * view and turns off auto-scroll. It then clears the snippet's initialized flag and resolves the
 * media item at the holder's current position. That item's click action goes, with the snippet's
 * secondary action, to a restaurant click listener, followed by tap tracking. A carousel touch
 * clears the same flag. All state is read from and written to the view holder's snippetData, so
 * the handler does nothing useful before that data is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CarouselEventHandler(
    val viewHolder: V2ImageTextSnippetViewHolder
) : CarouselGalleryView.CarouselGalleryListener {

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {}

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {}

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        touchData: UiTrackingData?
    ) {}

    override fun pushTrackingEvent(eventName: String?, trackingData: List<String>?) {}

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // Posting queues the runnable on the root view, so it runs after this click handling
        // returns rather than inside it.
        viewHolder.rootView.post(DeferredViewActionRunnable(viewHolder, 22))
        val snippetData = viewHolder.snippetData
        // Both writes are skipped when snippetData is null; the click is still dispatched below.
        snippetData?.carouselGalleryData?.shouldAutoScroll = false
        snippetData?.isInitialized = false
        val position = viewHolder.getCurrentPosition()
        // getOrNull gives null for an out-of-range position, e.g. position 3 on a two-item list,
        // so the click action passed on is then null.
        val carouselData = viewHolder.snippetData?.mediaCarousel?.let { getOrNull(position, it) }
        val interaction = viewHolder.interaction
        // Only a RestaurantClickListener receives the click; any other interaction type gets
        // nothing.
        if (interaction is RestaurantClickListener) {
            interaction.onRestaurantClick(
                viewHolder.snippetData,
                carouselData?.clickAction,
                viewHolder.snippetData?.secondaryClickAction
            )
        }
        // Media items without their own tracking data fall back to the snippet's
        if (carouselData != null && carouselData.trackingDataList == null) {
            // This assigns into the media item object itself, so the fallback list stays on it for
            // later clicks.
            carouselData.trackingDataList = viewHolder.snippetData?.trackingDataList
        }
        val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
        // Tracking is sent only when the provider is set and the media item ends up with a
        // tracking list; otherwise the click is still dispatched but nothing is tracked.
        if (trackingProvider != null) {
            trackingProvider.getTracker()
            val trackingDataList = carouselData?.trackingDataList
            if (trackingDataList != null) {
                // GlobalScope ties the job to no view lifecycle, so the event is not cancelled
                // when this view is detached.
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
    }

    override fun incrementMediaRequestCount() {}

    override fun onVideoSoundToggled(muted: Boolean) {}

    override fun onVideoPlaybackEnded(videoType: String?) {}

    override fun onVideoCarouselPositionChange(videoType: String?, playing: Boolean, progress: Long) {}

    override fun updateCarousalGalleryCurrentItemId(
        id: String?,
        updateWidgetPosition: Boolean?
    ) {}

    override fun onCarouselTouch() {
        // Only the flag is cleared here; unlike an item click, auto-scroll is left as it is.
        viewHolder.snippetData?.isInitialized = false
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {}

    override fun onToggleInteracted(
        toggleData: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetItem: SnippetItem?
    ) {}
}
