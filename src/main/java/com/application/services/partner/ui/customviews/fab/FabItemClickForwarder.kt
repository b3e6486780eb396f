/*
 * Wraps a row-click listener so the menu first collapses with its reveal animation and only then
 * receives the clicked item and position.
 */
package com.application.services.partner.ui.customviews.fab

class FabItemClickForwarder(private val menuView: MenuFab, private val listener: MenuItemViewHolder.OnItemClickListener) :
        MenuItemViewHolder.OnItemClickListener {
    override fun onItemClick(item: MenuFab.MenuItem, position: Int) {
        menuView.views?.collapse {
            listener.onItemClick(item, position)
        }
    }
}
