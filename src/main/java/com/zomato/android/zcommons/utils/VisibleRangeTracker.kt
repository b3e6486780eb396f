package com.zomato.android.zcommons.utils

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import kotlin.jvm.internal.Ref

/**
* Utility function to track which items within the visible range of the RecyclerView are completely visible.
*
* This function iterates through a specified range of items in the RecyclerView's adapter and determines
* if the first item is not fully occluded by a sticky header and is then fully visible.
* It updates the animation status to indicate that an animation is ending once the calculation is complete.
*
* @param adapter The adapter containing the items in the RecyclerView.
* @param recyclerView The RecyclerView instance whose items are being tracked.
* @param stickyView The view representing the sticky header, if any.
* @param animController The controller managing animation states for the RecyclerView.
* @return A callback taking the start and end positions of the visible range.
*/
internal fun VisibleRangeTracker(
    adapter: ItemAdapter,
    recyclerView: RecyclerView,
    animController: CommonsBaseAnimControllerImpl,
    stickyView: View?,
    occlusionProvider: (View) -> Int,
    thresholdProvider: (View) -> Float,
    onIndexChanged: (Int) -> Unit,
    onFullyVisibleChanged: (Boolean) -> Unit,
): (Int, Int) -> Unit = { start, end ->
    try {
        // Map to store the results of visibility checks, with item index as the key
        val resultMap = mutableMapOf<Int, CompletelyVisiblePayload>()

        // A flag to track if the first fully visible item has been found
        var hasFoundFirstFullyVisible = true

        // Get the sublist of items within the visible range
        val items = adapter.items.subList(start, end)

        // List to store the indices of items that are instances of ScrollDataMarker
        val scrollDataMarkerIndexes = mutableListOf<Int>()

        // Iterate through the sublist of items to find and store indices of ScrollDataMarker items
        items.forEachIndexed { i, snippetItem ->
            if (((snippetItem is ScrollDataMarker) || ((snippetItem is ItemListProvider) && (snippetItem.itemList?.getOrNull(0) is ScrollDataMarker)))) {
                // Add the absolute index of the item to the list
                scrollDataMarkerIndexes.add(start + i)
            }
        }

        // Iterate through the list of ScrollDataMarker indices to check their visibility
        scrollDataMarkerIndexes.forEach { i1 ->
            // Find the view holder for the item at the given adapter position
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i1)
            // Get the item view from the view holder, if it exists
            val itemView = viewHolder?.itemView ?: return@forEach // Skip if the view holder is null

            // Calculate the overlapping area if the item overlaps with the sticky view
            val overlappingArea = if (stickyView == null) {
                // Without a sticky header, the occluded area in pixels comes from the caller's
                // provider and is subtracted from the visible area below.
                occlusionProvider(itemView)
            } else if (itemView.top < stickyView.bottom) {
                // Get the width of the sticky view
                val stickyWidth = stickyView.width
                // Calculate the overlapping height with the sticky view
                val overlappingHeight = minOf(stickyView.bottom - itemView.top, stickyView.height)
                // Calculate the overlapping area
                stickyWidth * overlappingHeight
            } else {
                // No overlap if the item is below the sticky view
                0
            }

            // Create a Rect to hold the drawing rectangle of the item view
            val drawingRect = Rect()
            // Get the drawing rectangle of the item view
            itemView.getDrawingRect(drawingRect)
            // The visible fraction is effective visible area over the full drawing area. For
            // example, a 1000x200 view with 1000x180 on screen and 20000 px occluded gives
            // (180000-20000)/200000 = 0.8.
            val view = itemView
            // Calculate the total area of the item view
            val viewArea = drawingRect.width() * drawingRect.height()

            // Create a Rect to hold the global visible rectangle of the item view
            val globalVisibleRect = Rect()
            // A variable to store the visibility percentage of the item view
            val visiblePercentage = if (!view.getGlobalVisibleRect(globalVisibleRect, Point()) || viewArea <= 0) {
                // If the item view is not visible or has no area, visibility is 0
                0F
            } else {
                // Calculate the visible area of the item view
                val visibleArea = globalVisibleRect.width() * globalVisibleRect.height()
                // Calculate the effective visible area after accounting for overlapping areas
                val effectiveVisibleArea = visibleArea - overlappingArea
                // Calculate the visibility percentage of the item view
                (effectiveVisibleArea.toFloat() / viewArea)
            }

            // A flag to determine if the item view is considered fully visible
            val isFullyVisible = visiblePercentage >= thresholdProvider(itemView)

            // Store the current visibility status in the result map
            resultMap[i1] = CompletelyVisiblePayload(isFullyVisible && hasFoundFirstFullyVisible)
            // If the item is considered fully visible, mark that we've found the first fully visible item
            if (isFullyVisible) {
                // From here on, fully visible markers are stored as not completely visible. Only
                // the first one in adapter order gets true, and later ones are still notified so
                // they can clear an earlier true.
                hasFoundFirstFullyVisible = false
            }
        }

        // A Ref box lets the posted lambda write the position it finds. The value -1 means that no
        // marker was completely visible.
        val firstVisiblePosition = Ref.IntRef().apply { element = -1 }
        // Adapter notifications run on a later frame, not inside the scroll or layout pass that
        // called this tracker. So isAnimating is reset before these callbacks run.
        recyclerView.post {
            resultMap.forEach { entry ->
                adapter.notifyItemChanged(entry.key, entry.value)
                // At most one entry is true, so this picks the single first fully visible marker.
                if (entry.value.visible) {
                    firstVisiblePosition.element = entry.key
                }
            }
            if (firstVisiblePosition.element != -1) {
                onIndexChanged(firstVisiblePosition.element)
            }
            // This is reported on every pass, including false when no marker in the range
            // qualifies or the range held none.
            onFullyVisibleChanged(resultMap.values.any { it.visible })
        }
        // Mark the end of the animation by updating the animation status
        animController.isAnimating = false
    } catch (e: Exception) {
        // A bad range makes subList throw. Any failure still clears the animating flag, so later
        // passes are not blocked.
        animController.isAnimating = false
        e.printStackTrace()
    }
}
