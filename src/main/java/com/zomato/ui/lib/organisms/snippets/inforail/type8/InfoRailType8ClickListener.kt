package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

/**
 * Repeat clicks within 400 ms are ignored.
 */
class InfoRailType8ClickListener(val view: InfoRailType8Snippet) : DebouncedOnClickListener(400) {
    override fun onDebouncedClick(v: View) {
        if (view.isInteractive) {
            val data = view.stateData
            // Disabled action: replay the image animations instead of handling the click
            if (data?.infoRailType8BottomContainer?.buttonData?.isActionDisabled() == 1) {
                // Both animators are rebuilt if either is missing, so the left and right sides
                // stay in step.
                if (view.leftAnimator == null || view.rightAnimator == null) {
                    view.leftAnimator = view.createImageAnimator(view.leftImageView)
                    view.rightAnimator = view.createImageAnimator(view.rightImageView)
                }
                // Cancelling before starting restarts an animation that is already running instead
                // of leaving it mid-play.
                view.leftAnimator?.cancel()
                view.rightAnimator?.cancel()
                view.leftAnimator?.start()
                view.rightAnimator?.start()
                return
            }
        }
        view.stateData?.let { view.getClickPostbackParams() }
        val interaction = view.interaction
        if (interaction != null) {
            // Nothing happens without an interaction listener. The button data may be null.
            interaction.onInfoRailType8ButtonClick(view.stateData?.infoRailType8BottomContainer?.buttonData, view.getClickPostbackParams())
        }
    }
}
