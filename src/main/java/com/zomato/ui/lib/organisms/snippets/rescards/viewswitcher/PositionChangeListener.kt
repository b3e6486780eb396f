/*
 * Passes a switcher position change up to the view holder's parent switcher holder, tagged with
 * the renderer data's id. Nothing happens when that holder has no parent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData

class PositionChangeListener(
    val data: BottomImageSubtitleRendererData,
    val holder: ResBottomContainerViewHolder
) : PositionListener {
    override fun onPositionChanged(position: Int) {
        val switcherViewHolder = holder.getParentHolder()
        if (switcherViewHolder != null) {
            switcherViewHolder.updateCurrentSwitcherPosition(position, data.id)
        }
    }
}
