package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Told when a toggle button of a toolbar is tapped, with the button's data, its toggle type and
 * its view.
 */
interface ToolbarInteraction {
    fun onToggleClick(toggleButtonData: ToggleButtonData?, toggleType: String?, toggleView: View?)

    /** Told when the toolbar's right icon is tapped; toolbars without one never call it. */
    fun onIconClick(iconView: StaticIconView, data: IconData) {}

    /** A toggle tapped outside the toolbar's own views; handled as [onToggleClick]. */
    fun onToggleButtonClicked(toggleButtonData: ToggleButtonData?, toggleType: String?, toggleView: View?) =
        onToggleClick(toggleButtonData, toggleType ?: toggleButtonData?.toggleType, toggleView)
}
