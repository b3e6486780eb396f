/*
 * Runs on debounced clicks of a toggle button and passes the button's data, its sourceId and the
 * view's interactionListener to ToggleButtonHelper.handleToggleClick.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ToggleButtonClickListener(val toggleButtonData: ToggleButtonData, val snippetData: V2ImageTextSnippetType67View) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View) {
        // as? gives null rather than throwing when the listener is not a SnippetInteraction, and
        // the helper then receives that null.
        ToggleButtonHelper.handleToggleClick(toggleButtonData, snippetData.interactionListener as? SnippetInteraction, toggleButtonData.sourceId)
    }
}
