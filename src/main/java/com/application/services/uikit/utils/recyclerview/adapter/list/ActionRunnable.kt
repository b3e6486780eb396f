/*
 * Runs one deferred UI task chosen by an integer action code, casting the untyped target to the
 * type that code expects. Codes 0 to 6 each have their own branch, and every other code falls to
 * the V2 carousel prefetch branch, so a target of the wrong type makes the cast throw when the
 * task runs. What position means depends on the code: an adapter or scroll position, a centre
 * index for prefetching the images on either side, or a pixel margin.
 */
package com.application.services.uikit.utils.recyclerview.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.HomeFeedBinding
import com.elsavo.app.v2.listing.HPListingFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.data.ItemChangePayload
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView
import com.zomato.ui.lib.utils.ImageLoadUtils

class ActionRunnable(val position: Int, val action: Int, val target: Any?) : Runnable {

    /**
     * Takes the same values with the target as the second argument; the target is still stored as
     * Any and matched by action code.
     */
    constructor(position: Int, target: BaseDeferredInflateView?, action: Int) : this(position, action, target)

    override fun run() {
        when (action) {

            0 -> {
                val adapter = target as AdapterBasedOnDiffUtilCallBack
                // The next page loads only when all three checks pass. The position must be within
                // loadMoreThreshold of the end: with itemCount 20 and threshold 5, position 15
                // gives 5 and triggers, while position 14 gives 6 and does not. The callback must
                // also report more data, and no load may be running. The state is set to STARTED
                // before loadMore, so later runs skip until the state returns to FINISHED.
                adapter.callback
                    ?.takeIf { adapter.itemCount - position <= adapter.loadMoreThreshold }
                    ?.takeIf { it.canLoadMore() }
                    ?.takeIf { adapter.loadState == AdapterBasedOnDiffUtilCallBack.LoadState.FINISHED }
                    ?.let { callback ->
                        AdapterBasedOnDiffUtilCallBack.updateLoadState(
                            adapter,
                            AdapterBasedOnDiffUtilCallBack.LoadState.STARTED,
                        )
                        callback.loadMore()
                    }
            }

            1 -> (target as HomeFeedBinding).primaryList.smoothScrollToPosition(
                position,
            )

            2 -> (target as HPListingFragment).binding.secondaryList.smoothScrollToPosition(
                position,
            )

            3 -> {
                val sheet = target as GenericFormBottomSheet
                // The scroll runs only while the sheet is added and its activity is neither
                // finishing nor destroyed, so a task that fires after the sheet has closed does
                // nothing.
                val fragment = sheet.takeIf { it.isAdded }
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
                    }
                }
            }

            // A null target is skipped, and the change is sent with an ItemChangePayload payload
            // rather than as a plain change.
            4 -> (target as RecyclerView.Adapter<*>?)?.notifyItemChanged(position, ItemChangePayload(true))

            5 -> {
                val snippet = target as ZImageTextSnippetType10
                val view = snippet.containerView
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // Here position is a pixel value that replaces only the right margin of the
                    // container; the other three margins are kept.
                    params.setMargins(params.leftMargin, params.topMargin, position, params.bottomMargin)
                    view?.layoutParams = params
                }
            }

            6 -> {
                val carouselView = target as ResCardCarouselView
                for (index in listOf(position - 1, position + 1)) {
                    val data = carouselView.currentData
                    if (data != null) {
                        val mediaItems = data.mediaItems
                        if (mediaItems != null && mediaItems.isNotEmpty()) {
                            // Neighbours wrap by remainder: with 3 media items and position 4,
                            // indices 3 and 5 become 0 and 2.
                            val mediaData: MediaSnippetType1Data? = getOrNull(index % mediaItems.size, mediaItems)
                            val imageData = mediaData?.media?.data as? ImageData
                            if (imageData != null) {
                                ImageLoadUtils.prepareImage(imageData, carouselView.currentData?.visibleCards ?: 1.0f, null)
                                ImageLoadUtils.prefetchImage(imageData)
                            }
                        }
                    }
                }
            }

            else -> {
                val carouselView = target as V2ResCardCarouselView
                for (index in listOf(position - 1, position + 1)) {
                    val data = carouselView.currentData
                    if (data != null) {
                        val mediaItems = data.mediaItems
                        if (mediaItems != null) {
                            val mediaData: MediaSnippetType1Data? =
                                getOrNull(carouselView.getActualPosition(index), mediaItems)
                            val imageData = mediaData?.media?.data as? ImageData
                            if (imageData != null) {
                                ImageLoadUtils.prepareImage(imageData, carouselView.currentData?.visibleCards ?: 1.0f, null)
                                ImageLoadUtils.prefetchImage(imageData)
                            }
                        }
                    }
                }
                // This flag is set after the loop even when neither neighbour had image data.
                carouselView.currentData?.imagesPrefetched = true
            }
        }
    }
}
