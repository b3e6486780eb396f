package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

/**
 * Told which item a circular view switcher now shows, with the id of the switcher's data.
 */
interface SwitcherViewHolder {
    fun updateCurrentSwitcherPosition(position: Int, id: String?)
}
