/*
 * A collapsible page that forwards its drag and collapse events to a single Callbacks object. The
 * constructor registers one listener with the inherited drag touch listener and one page collapse
 * listener. Each listener passes events on to callbacks, dropping any durations. The constructor
 * then hooks the page into the current stack layout, if one is set.
 */
package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.organisms.stacks.StackLayout

class StackedPageLayout : CollapsibleLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        dragTouchListener.listeners.add(
            object : DragTouchListener.DragListener {
                override fun onDragMoved(
                    startY: Float,
                    currentY: Float,
                    isSwipingOut: Boolean,
                    isSwipingUp: Boolean,
                    thresholdReached: Boolean
                ) {
                    callbacks.onDragMove()
                }

                override fun onDragReleased(thresholdReached: Boolean) {
                    callbacks.onDragEnd(thresholdReached)
                }
            }
        )

        val listener = object : PageCollapseListener {
            override fun onExit() {
                callbacks.onExit()
            }

            override fun onTransition() {
                callbacks.onTransition()
            }

            override fun onIdle(duration: Long) {
                callbacks.onIdle()
            }

            override fun restoreBackground(duration: Long) {
                callbacks.restoreBackground()
            }
        }
        pageCollapseListeners.add(listener)

        val stackLayout = StackLayout.current.get()
        if (stackLayout != null) {
            setInternalStateCallbacksForRecyclerView(stackLayout)
        }
    }

    interface Callbacks {
        fun onExit()

        fun onTransition()

        fun onIdle()

        fun restoreBackground()

        fun onDragEnd(thresholdReached: Boolean)

        fun onDragMove()
    }

    /**
     * Must be assigned before the first drag or collapse event, since every forwarding listener
     * reads it and an unset lateinit throws.
     */
    internal lateinit var callbacks: Callbacks

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only in editor previews, the page is shown expanded and sized to the layout's right and
        // bottom bounds.
        if (isInEditMode) {
            expandImmediately()
            setDimensions(right, bottom)
        }
    }

}
