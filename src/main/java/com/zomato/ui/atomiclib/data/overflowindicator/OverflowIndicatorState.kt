package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * Keeps one state per item and slides a window of at most maxVisible dots as the selection moves.
 * The listener receives the scroll offset whenever the window shifts.
 */
open class OverflowIndicatorState(
    itemCount: Int,
    private val itemSize: Int,
    private val spacing: Int,
    private val indicatorStateSizeMap: Map<Int, Int>,
    private val listener: OnIndexChangeListener? = null,
    private val maxVisible: Int
) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    // Default value of states is EMPTY (Not visible) with 0 size
    // States: 4 selected, 3 normal, 2 small, 1 smallest, 0 hidden
    open var states = IntArray(itemCount)

    open var currentIndex = INITIAL_VALUE
    private var windowEnd = 0

    private var previousEndX = 0
    private var scrollOffset = 0
    /**
     * Number of items before the first dot and after visibility window
     */
    var visibleCountOverride: Int? = null
    fun getVisibleRange(): Pair<Int, Int> {
        // Without an override, up to 8 items on each side of the current index count as visible,
        // clamped to [0, states.size]. The end is exclusive.
        val start = (currentIndex - (visibleCountOverride ?: 8)).let { if (it < 0) 0 else it }
        val end = (currentIndex + (visibleCountOverride ?: 8)).let { if (states.size > it) it else states.size }
        return Pair(start, end)
    }

    fun getStateSize(state: Int): Int {
        // States missing from the size map get size 0, which leaves them undrawn.
        return indicatorStateSizeMap[state] ?: 0
    }

    init {
        states = IntArray(itemCount)
        // When there are more items than maxVisible, the last two visible slots start small (2)
        // and smallest (1) to signal overflow. This branch needs maxVisible >= 2, or the indices
        // go out of range.
        if (itemCount > 0) states[0] = 4
        if (itemCount <= maxVisible) {
            for (a in 1 until itemCount) {
                states[a] = 3
            }
        } else {
            for (a in 1..maxVisible - 3) {
                states[a] = 3
            }
            states[maxVisible - 2] = 2
            states[maxVisible - 1] = 1
            for (a in maxVisible until itemCount) {
                states[a] = 0
            }
        }
    }

    open fun moveNext(animateX: Boolean, scrollToLast: Boolean) {
        if (currentIndex >= states.size - 1) return // Cannot go beyond last index
        currentIndex++
        previousEndX = windowEnd
        // windowEnd only advances until it reaches maxVisible - 2. After that the window scrolls
        // instead, except at the last item or when every item fits.
        if (previousEndX < maxVisible - 2 || currentIndex == states.size - 1 || states.size <= maxVisible) {
            windowEnd++
        }

        states[currentIndex] = 4

        if (scrollToLast.not()) {
            // Convert previous selected to normal dot
            states[currentIndex-1] = 3
        }

        // The window shifts forward: shrink the dots at its edges
        if (windowEnd == (maxVisible - 2) && previousEndX == (windowEnd)) {
            states[currentIndex - (maxVisible - 2)] = 1
            if (maxVisible > 3) states[currentIndex - (maxVisible - 3)] = 2
            // Hide the dots that moved out of the visible window
            if (currentIndex-(maxVisible - 1) >=0) {
                states[currentIndex - (maxVisible - 1)] = 1
                val startIndex = currentIndex - maxVisible
                (startIndex downTo  0).takeWhile { states[it] != 0 }.forEach {
                    states[it] = 0
                }
            }
            // The dot after the current one becomes smallest. At this point currentIndex + 1 must
            // be below states.size.
            states[currentIndex + 1] = 1
            // Each shift moves the window by one slot plus its spacing.
            scrollOffset += itemSize + spacing
            listener?.onIndexChanged(scrollOffset, animateX)
        }
    }

    open fun movePrevious(animateX: Boolean) {
        if (currentIndex == INITIAL_VALUE) return // Cannot go beyond first index
        currentIndex--
        previousEndX = windowEnd
        if (previousEndX > 1 || currentIndex == INITIAL_VALUE || states.size <= maxVisible) {
            windowEnd--
        }
        states[currentIndex] = 4
        states[currentIndex + 1] = 3

        // The window shifts backward: shrink the dots at its edges
        if (windowEnd == 1 && previousEndX == windowEnd) {
            states[currentIndex + (maxVisible - 2)] = 1
            if (maxVisible > 3) states[currentIndex + (maxVisible - 3)] = 2
            val previousOffset = previousEndX == windowEnd
            // Hide the dots that moved out of the visible window
            if (currentIndex + (maxVisible - 1) < states.size) {
                states[currentIndex + (maxVisible - 1)] = 1
                val startIndex = currentIndex + maxVisible
                (startIndex  until  states.size).takeWhile { states[it] != 0}.forEach {
                    states[it] = 0
                }
            }
            // The dot before the current one becomes smallest. At this point currentIndex must be
            // at least 1.
            states[currentIndex - 1] = 1
            if (previousOffset) {
                scrollOffset -= itemSize + spacing
                listener?.onIndexChanged(scrollOffset, animateX)
            }
        }
    }

    interface OnIndexChangeListener {
        // Called with the total scroll offset after the visible window shifts
        fun onIndexChanged(index: Int, animateX: Boolean)
    }
}
