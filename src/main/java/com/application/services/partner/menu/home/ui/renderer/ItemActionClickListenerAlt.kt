/*
 * Does the same as ItemActionClickListener: on a tap, the holder's current item and
 * bindingAdapterPosition are read then and dispatched to its listener as ListRowCount.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction

internal class ItemActionClickListenerAlt(
    private val holder: MenuItemViewHolder
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        holder.listener.dispatch(
            HomeAction.ListRowCount(
                holder.item,
                holder.bindingAdapterPosition
            )
        )
    }
}
