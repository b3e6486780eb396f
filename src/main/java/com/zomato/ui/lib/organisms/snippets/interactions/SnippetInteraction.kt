package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Told when a snippet's toggle button was tapped, after its state flipped and the tap was tracked.
 */
interface SnippetInteraction {
    fun onToggleInteracted(toggleButtonData: ToggleButtonData?, postBackParams: String, leftImage: View?)
}
