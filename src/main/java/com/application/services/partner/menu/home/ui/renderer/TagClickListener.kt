/*
 * Turns a tap on one info message into an ItemInfoMessage action, carrying the holder's current
 * menu item, that message and the adapter position read at tap time.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.TextData

internal class TagClickListener(
    private val holder: MenuItemViewHolder,
    private val data: TextData
) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.listener.dispatch(
            HomeAction.ItemInfoMessage(
                holder.menuItem,
                data, holder.bindingAdapterPosition
            )
        )
    }
}
