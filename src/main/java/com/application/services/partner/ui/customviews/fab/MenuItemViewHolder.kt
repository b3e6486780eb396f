/*
 * Row holder for the menu list that keeps the title and subtitle views and reports a tap anywhere
 * on the row, with its bound item and adapter position, to the listener.
 */
package com.application.services.partner.ui.customviews.fab

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class MenuItemViewHolder(root: View, private val listener: OnItemClickListener) :
    ViewBindingViewHolder<MenuFab.MenuItem>(root) {
    val titleView: SushiTextView = root.findViewById(R.id.title)
    val subtitleView: SushiTextView = root.findViewById(R.id.subtitle)

    init {
        // item is filled in by MenuItemDelegate.bind.
        root.setOnClickListener { listener.onItemClick(item!!, adapterPosition) }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }

    interface OnItemClickListener {
        fun onItemClick(item: MenuFab.MenuItem, position: Int)
    }
}
