/*
 * Turns a tap on the item-details text into a ViewItemDetails action, reading the holder's menu
 * item and adapter position at tap time.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

internal class ItemDetailClickListener(private val holder: MenuItemViewHolder) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.listener.dispatch(HomeAction.ViewItemDetails(holder.menuItem, holder.bindingAdapterPosition))
    }
}
