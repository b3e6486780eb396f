/*
 * On tap, dispatches HomeAction.MenuItem2 with the holder's item and its adapter position as read
 * at tap time.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

class ItemAddClickHandler(private val owner: MenuItemViewHolder) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        owner.listener.dispatch(HomeAction.MenuItem2(owner.item, owner.bindingAdapterPosition))
    }
}
