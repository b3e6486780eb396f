package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * Told the position a switcher moved to.
 */
interface PositionListener {
    fun onPositionChanged(position: Int)
}
