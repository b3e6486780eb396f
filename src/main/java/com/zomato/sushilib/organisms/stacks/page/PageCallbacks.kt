/*
 * Handles the page's events: it finishes the activity on exit or when a pull is released past the
 * threshold. It also switches the page background between the transparent one and an animated
 * transition.
 */
package com.zomato.sushilib.organisms.stacks.page

internal class PageCallbacks(
    private val state: PullCollapseController,
    private val view: StackedPageLayout,
    private val activity: SushiPullCollapsibleActivity
) : StackedPageLayout.Callbacks {

    override fun onExit() {
        state.animationsDisabled = true
        state.activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onTransition() {
        val backgroundTransition = state.backgroundTransition
        // The guard is cleared right after the 300ms transition starts, so it only blocks re-entry
        // while the background is being swapped.
        if (view.background != backgroundTransition && state.transitionGuard.compareAndSet(false, true)) {
            backgroundTransition.resetTransition()
            view.background = backgroundTransition
            val duration = 300
            backgroundTransition.startTransition(duration)
            state.transitionGuard.compareAndSet(true, false)
        }
    }

    override fun onIdle() {
    }

    override fun restoreBackground() {
        view.background = state.transparentBackground
    }

    override fun onDragEnd(thresholdReached: Boolean) {
        if (thresholdReached) {
            activity.finish()
        }
    }

    override fun onDragMove() {
        view.background = state.transparentBackground
    }
}
