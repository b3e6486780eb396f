/*
 * Receives carousel gallery callbacks for an ImageTimerSnippetType1View, and only three of them do
 * any work. Taps on an item or its action button forward a click action to the view's interaction.
 * Item taps and touches also switch scrolling off on the view's current data. An item tap
 * additionally posts an ActionRunnable to the view, clears auto-scroll on the carousel data, and
 * sends the view's data to PartnerAtomicTracker.trackView when providers exist.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem

class ImageTimerType1CarouselListener(
    private val view: ImageTimerSnippetType1View
) : CarouselGalleryView.CarouselGalleryListener {

    override fun incrementMediaRequestCount() {}

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
        uiTrackingData: UiTrackingData?,
    ) {}

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?
    ) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?, snippetItemData: SnippetItem?
    ) {
        // The action comes from the item's tag, and is null when the item is not an
        // ImageTimerSnippetType1ContainerData.
        view.interaction?.onImageTimerSnippetType1Clicked(
            (snippetItemData as? ImageTimerSnippetType1ContainerData)?.tag?.clickAction
        )
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // post queues the runnable on the view's message queue, so it runs after this callback
        // returns.
        view.post(ActionRunnable(view, 9))
        // This stops both auto-scroll and manual scrolling on the bound data. It does nothing when
        // no data is bound.
        view.data?.let {
            it.carouselData?.shouldAutoScroll = false
            it.enableScrolling = false
        }

        // The chain runs only when providers is non-null. onDestroy is called on it, then the let
        // yields PartnerAtomicTracker for the tracking call.
        AtomicLibUtils.providers?.let {
            it.onDestroy()
            PartnerAtomicTracker
        }?.let {
            it.trackView(view.data)
        }

        // Unlike the button callback, the action here comes from the item's image, not its tag.
        view.interaction?.onImageTimerSnippetType1Clicked(
            (item?.itemData as? ImageTimerSnippetType1ContainerData)?.imageData?.clickAction
        )
    }

    override fun onCarouselGalleryViewed(zCarouselGalleryRvData: ZCarouselGalleryRvData?) {}

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {}

    /**
     * A touch only disables enableScrolling and leaves the carousel's shouldAutoScroll as it is.
     */
    override fun onCarouselTouch() {
        view.data?.enableScrolling = false
    }

    override fun onCarouselType9ItemRatingClicked(index: Int, actionItemData: ActionItemData?) {}

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String, toggleCurrentState: View?) {}

    override fun onVideoCarouselPositionChange(
        videoUrl: String?,
        isCompleted: Boolean,
        currentPosition: Long
    ) {}

    override fun onVideoPlaybackEnded(videoUrl: String?) {}

    override fun onVideoSoundToggled(isMuted: Boolean) {}

    override fun pushTrackingEvent(eventName: String?, attributes: List<String>?) {}

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun updateCarousalGalleryCurrentItemId(
        currentTimeProgressSeconds: String?,
        flag: Boolean?
    ) {}

}
