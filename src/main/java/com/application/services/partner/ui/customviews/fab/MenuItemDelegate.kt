/*
 * Binds MenuFab.MenuItem rows: it creates a MenuItemViewHolder from menu_fab_list_row with the
 * shared listener, and on bind stores the item in the holder and sets title and subtitle.
 */
package com.application.services.partner.ui.customviews.fab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class MenuItemDelegate(private val listener: MenuItemViewHolder.OnItemClickListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(MenuFab.MenuItem::class.java) {
    /**
     * The casts rely on only MenuItem rows being routed here, as registered in the constructor.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as MenuFab.MenuItem
        (holder as MenuItemViewHolder).also {
            it.item = data
            it.titleView.text = data.title
            it.subtitleView.text = data.subTitle
            // Both branches set the weight because a recycled holder may still carry the previous
            // row's weight.
            if (data.highlighted) {
                it.titleView.setTextFontWeight(600)
                it.subtitleView.setTextFontWeight(600)
            } else {
                it.titleView.setTextFontWeight(400)
                it.subtitleView.setTextFontWeight(400)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.menu_fab_list_row, parent, false),
            listener
        )
    }
}
