package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

/**
 * Click handler for a menu item row; it takes two views because it implements Function2, and both
 * views are ignored.
 */
internal class MenuItemClickListener(
    private val menuItem: MenuItemRVData,
    private val holder: MenuItemViewHolder
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        // Items with a null or empty image label ignore the click, so no ItemRow action is
        // dispatched for them.
        if (!menuItem.imageLabel.isNullOrEmpty()) {
            holder.listener.dispatch(
                HomeAction.ItemRow(
                    holder.item,
                    holder.bindingAdapterPosition
                )
            )
        }
    }
}

/** The row's own tap (the one-holder form the item delegate sets on the row): the row's item goes out as an ItemRow, whatever its photo comment. */
internal fun MenuItemClickListener(holder: MenuItemViewHolder): (View, View) -> Unit = { _, _ ->
    holder.listener.dispatch(HomeAction.ItemRow(holder.item, holder.bindingAdapterPosition))
}
