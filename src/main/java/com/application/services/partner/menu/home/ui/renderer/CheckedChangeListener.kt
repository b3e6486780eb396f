/*
 * Reports each checked change of a compound button to the holder's listener as
 * HomeAction.ListItemFlag with the holder's item, its current adapter position and the new state.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.widget.CompoundButton
import com.application.services.partner.menu.home.ui.HomeAction

class CheckedChangeListener(private val owner: MenuItemViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
        owner.listener.dispatch(HomeAction.ListItemFlag(owner.item, owner.bindingAdapterPosition, isChecked))
    }
}
