/*
 * Handles toggle-button taps on a V2ImageTextSnippetView after DebouncedOnClickListener filters
 * repeats, passing the toggle data, the interaction and its sourceId to ToggleButtonHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ToggleButtonClickListener(val viewHolder: V2ImageTextSnippetView) :
    DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // Reads the toggle at click time, so a rebound holder uses its current data; it does
        // nothing when snippetData or primaryToggle is null.
        val data = viewHolder.snippetData?.primaryToggle ?: return

        // The safe cast gives the helper null when the interaction is not a SnippetInteraction.
        ToggleButtonHelper.handleToggleClick(
            data,
            viewHolder.interaction as? SnippetInteraction,
            data.sourceId,
        )
    }
}
