/*
 * Dismisses the stories bottom sheet from drag gestures. A slide offset below 0.2 dismisses the
 * sheet and finishes the activity, and anything higher snaps the sheet back to expanded. Entering
 * state 1 while shouldExpandOnDrag is set forces the expanded state.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import kotlinx.coroutines.delay

class ZStoriesBottomSheetCallback(
    private val activity: ZStoriesActivity,
    private val behavior: ViewPagerBottomSheetBehavior<ViewGroup>
) : ViewPagerBottomSheetBehavior.BottomSheetCallback() {

    /**
     * onSlide fires many times during one drag, so this flag lets the dismiss branch run only
     * once. Nothing here ever resets it.
     */
    private var isDismissing = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Close if slideOffset is less than 0.2
        if (slideOffset < 0.2f) {
            if (isDismissing) return
            isDismissing = true
            activity.getActionListener()?.onDismiss()
            activity.bottomSheet?.setState(5)
            // finish is deferred to a block launched with launchWhenStarted, while the transition
            // override below runs at once.
            l0.lifecycleScopeOf(activity).launchWhenStarted {
                activity.finish()
            }
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            // Snap back to the expanded state, again after a short delay
            activity.bottomSheet?.setState(3)
            // The expanded state is set now and again 100 ms later. Every slide event at 0.2 or
            // above queues one more of these delayed calls.
            l0.lifecycleScopeOf(activity).launchWhenStarted {
                delay(100)
                activity.bottomSheet?.setState(3)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == 1 && activity.shouldExpandOnDrag) {
            behavior.state = 3
        }
    }
}
