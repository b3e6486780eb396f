/*
 * A debounced click handler that passes a card's primary toggle, with that toggle's own sourceId,
 * to ToggleButtonHelper.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

class ResCardToggleClickListener(
    private val resCard: SelectableIndexHolder,
    private val interactionHandler: SnippetInteraction?,
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // A card without a primary toggle ignores the click.
        resCard.primaryToggle?.let { toggle ->
            ToggleButtonHelper.handleToggleClick(toggle, interactionHandler, toggle.sourceId)
        }
    }
}
