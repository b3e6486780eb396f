package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

/**
 * Click listener for the vote button that gives haptic feedback on click.
 */
class VoteButtonClickListener(val snippet: V2ImageTextSnippetView) : DebouncedOnClickListener() {
    /**
     * Runs through the debounced listener, so rapid repeat taps do not trigger repeated haptic
     * feedback.
     */
    override fun onDebouncedClick(v: View) {
        with(snippet) {
            // Enabled before the call because performHapticFeedback does nothing while the view
            // has it disabled.
            voteButton.isHapticFeedbackEnabled = true
            voteButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Reads the interaction property, which always returns null here, so no callback is
            // made.
            interaction
        }
    }
}
