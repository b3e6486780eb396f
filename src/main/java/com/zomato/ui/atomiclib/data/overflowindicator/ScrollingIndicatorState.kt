package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * Per-item indicator state plus a sliding window of at most maxVisibleCount slots; windowPosition
 * is the focused item's slot inside that window, and scrollOffset is the pixel shift reported to
 * the listener.
 */
class ScrollingIndicatorState(
    count: Int,
    private val indicatorWidth: Int,
    private val indicatorSpacing: Int,
    private val indicatorStateSizeMap: Map<Int, Int>,
    private val listener: OverflowIndicatorState.OnIndexChangeListener? = null,
    var maxVisibleCount: Int
) : OverflowIndicatorState(count, indicatorWidth, indicatorSpacing, indicatorStateSizeMap, listener, maxVisibleCount) {

    companion object {
        /**
         * Slots kept free at the window's trailing edge so the next item is visible before the
         * window has to scroll.
         */
        private const val EXTRA_WINDOW_SIZE = 2
    }

    override var currentIndex = 0
    private var windowPosition = 0
    private var previousWindowPosition = 0

    private var scrollOffset = 0

    // item states: 4 = focused, 3 = non-focused, 0 = empty
    override var states = IntArray(count)

    init {
        if (count > 0) {
            // Item 0 always starts focused; an empty list leaves states empty.
            states[0] = 4
        }
        // if the list to show is not larger than max visible,
        // assign all the items non-focused state.
        if (count <= maxVisibleCount) {
            for (i in 1 until count) {
                states[i] = 3
            }
        } else {
            // assign non-focused state from index 1 to maxVisibleCount - 3
            for (i in 1..maxVisibleCount - (EXTRA_WINDOW_SIZE + 1)) {
                states[i] = 3
            }

            // assign non-focused state to the last 2 indexes of visible window
            states.safeSet(maxVisibleCount - 2, 3)
            states.safeSet(maxVisibleCount - 1, 3)

            // assign non-focused state to all remaining indexes
            for (i in maxVisibleCount until count) {
                states[i] = 3
            }
        }
    }

    override fun moveNext(animate: Boolean, skipPrevious: Boolean) {

        // Wrapping from the last item to the first resets the window and scrollOffset, and replays
        // one backward step per item without animation to restore the item states.
        if (currentIndex == states.size - 1) {
            // last index state set to non-focused
            states[states.size - 1] = 3
            currentIndex = 0
            windowPosition = 0
            previousWindowPosition = 0
            // take index back to 0 without animating the changes
            for (i in 0 until states.size) {
                updateWindowBackward(false)
            }
            scrollOffset = 0
            listener?.onIndexChanged(scrollOffset, false)
            return
        }

        currentIndex++
        previousWindowPosition = windowPosition

        // The window slot only advances until the trailing margin is reached; after that the slot
        // stays put and updateWindowForward scrolls the strip instead. Short lists and the final
        // item always advance the slot.
        if (windowPosition < maxVisibleCount - EXTRA_WINDOW_SIZE ||
            currentIndex == states.size - 1 || states.size <= maxVisibleCount
        ) {
            windowPosition++
        }

        updateWindowForward(animate, skipPrevious)
    }

    override fun movePrevious(animate: Boolean) {
        if (currentIndex == 0) {
            // first index state set to non-focused
            states[0] = 3
            currentIndex = states.size - 1
            // Wrapping backward parks the window at its last slot, replays one forward step per
            // item without animation, and moves scrollOffset to the far end.
            windowPosition = minOf(states.size, maxVisibleCount) - 1
            previousWindowPosition = windowPosition

            // take index from 0 to states.size - 1 without animating the changes
            for (i in 0 until states.size) {
                updateWindowForward(false, false)
            }
            scrollOffset = maxOf(states.size - maxVisibleCount, 0) * (indicatorWidth + indicatorSpacing)
            listener?.onIndexChanged(scrollOffset, false)
            return
        }

        currentIndex--

        previousWindowPosition = windowPosition
        // Mirror of moveNext: the slot stops at 1, leaving one visible item before the focused
        // one, except at index 0 or in short lists.
        if (windowPosition > 1 || currentIndex == 0 || states.size <= maxVisibleCount) windowPosition--
        updateWindowBackward(animate)

    }

    private fun updateWindowForward(animate: Boolean, skipPrevious: Boolean) {
        states[currentIndex] = 4
        // skipPrevious leaves the prior item's state untouched; without it, currentIndex 0 would
        // index -1 here.
        if (!skipPrevious) states[currentIndex - 1] = 3

        // Scrolling happens only when the slot did not move this step, meaning the focused item
        // sits at the window's last usable slot.
        if (windowPosition == maxVisibleCount - 2 && previousWindowPosition == windowPosition) {
            // the window stays at its last slot, so it scrolls forward by one item
            states.safeSet(currentIndex - (maxVisibleCount - 2), 3)
            states.safeSet(
                currentIndex - (maxVisibleCount - (2 + EXTRA_WINDOW_SIZE - 1)),
                3
            )

            val lastLeavingIndex = currentIndex - (maxVisibleCount - 1)
            if (lastLeavingIndex >= 0) {
                states.safeSet(lastLeavingIndex, 3)
                // indexes moving out of the window, until the first empty one
                ((currentIndex - maxVisibleCount) downTo 0)
                    .takeWhile { it >= 0 && it < states.size && states[it] != 0 }
                    .forEach { states.safeSet(it, 3) }
            }

            // set index after the current position to non-focused
            states.safeSet(currentIndex + 1, 3)
            // Each scroll step shifts the strip by exactly one item plus its gap, e.g. width 12
            // and spacing 4 add 16 px.
            scrollOffset += indicatorWidth + indicatorSpacing
            listener?.onIndexChanged(scrollOffset, animate)
        }
    }

    private fun updateWindowBackward(animate: Boolean) {
        states[currentIndex] = 4
        // The item after the focused one loses focus, when there is one.
        states.safeSet(currentIndex + 1, 3)

        if (windowPosition == 1 && previousWindowPosition == windowPosition) {
            // the window stays at its first slot, so it scrolls backward by one item
            states.safeSet(
                currentIndex + maxVisibleCount - EXTRA_WINDOW_SIZE,
                3
            )
            states.safeSet(
                currentIndex + maxVisibleCount - (EXTRA_WINDOW_SIZE + 1),
                3
            )

            val oldWindowPosition = previousWindowPosition
            if (currentIndex + maxVisibleCount - 1 < states.size) {
                // set the last visible index to non-focused
                states[currentIndex + maxVisibleCount - 1] = 3
                // indexes after the last visible one, until the first empty one
                ((currentIndex + maxVisibleCount) until states.size)
                    .takeWhile { it >= 0 && it < states.size && states[it] != 0 }
                    .forEach { states.safeSet(it, 3) }
            }
            states.safeSet(currentIndex - 1, 3)

            // oldWindowPosition is previousWindowPosition, which the enclosing check already found
            // equal to windowPosition, so this branch always runs there.
            if (oldWindowPosition == windowPosition) {
                scrollOffset -= indicatorWidth + indicatorSpacing
                listener?.onIndexChanged(scrollOffset, animate)
            }
        }
    }

    /**
     * Writes outside the array are ignored, which lets the window math use indexes that run off
     * either end.
     */
    private fun IntArray.safeSet(index: Int, state: Int) {
        if (index in indices) {
            this[index] = state
        }
    }
}
