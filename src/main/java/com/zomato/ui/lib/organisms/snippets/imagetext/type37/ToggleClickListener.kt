/*
 * Handles debounced taps on the snippet's toggle. It plays a context-click haptic on voteButton,
 * passes the current toggle data to the snippet's interaction, and rebinds the toggle only when
 * the host calls back with true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class ToggleClickListener(
    val snippetView: ImageTextType37Snippet
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View) {
        snippetView.voteButton.apply {
            isHapticFeedbackEnabled = true
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        snippetView.interaction?.onSnippetType37ToggleButtonClicked(snippetView.snippetData?.toggleButton) { doPartialBind ->
            if (doPartialBind) {
                // snippetData is read again at callback time, so the rebind shows whatever model
                // is set by then.
                ToggleButtonHelper.bindToggleButton(snippetView.viewHolder.toggleButton, snippetView.snippetData?.toggleButton)
            }
        }
    }
}
