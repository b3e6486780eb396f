package com.application.services.uikit.snippet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a carousel whose items appear twice in a loop: positions are folded back onto the first
 * half so scrolling seems endless.
 */
class PageSnapScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val manager = recyclerView.layoutManager as LinearLayoutManager
        val realCount = manager.itemCount

        // With zero or one item there is nothing to wrap.
        if (realCount <= 1) return

        // Half the item count is the length of one copy, e.g. 8 items give 4.
        val middleIndex = realCount / 2

        val firstVisible = manager.findFirstVisibleItemPosition()

        // A later copy of position 1 was reached: wrap back to position 1
        if (firstVisible != 1 && firstVisible % middleIndex == 1) {
            manager.scrollToPosition(1)
            return
        }

        // Map a position in the second half back onto the first half
        if (firstVisible != 1 && firstVisible > middleIndex) {
            // With 4 per copy, position 6 maps to 2; positions 5 and 4 are handled by the checks
            // before and by skipping 0.
            val mappedPos = firstVisible % middleIndex
            if (mappedPos > 1) {
                manager.scrollToPosition(mappedPos)
                return
            }
        }

        // Never rest on position 0
        if (firstVisible == 0) {
            manager.scrollToPosition(1)
        }
    }
}
