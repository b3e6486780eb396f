package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Told when a toggle button of a toolbar is tapped, with the button's data, its toggle type and
 * its view.
 */
interface ToolbarInteraction {
    fun onToggleClick(toggleButtonData: ToggleButtonData?, toggleType: String?, toggleView: View?)
}
