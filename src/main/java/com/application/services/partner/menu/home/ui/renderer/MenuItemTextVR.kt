package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuItemTextData
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A menu item's row of the item comments sheet: the item's name, on the row's background colour and padding; a tap
 * hands the row to [listener] (the sheet opens the item's editor).
 */
class MenuItemTextVR(private val listener: ItemActionListener) :
    ItemViewBinder<MenuItemTextData<*>, ViewBindingViewHolder<MenuItemTextData<*>>>(MenuItemTextData::class.java) {

    override fun bindViewHolder(item: MenuItemTextData<*>, holder: ViewBindingViewHolder<MenuItemTextData<*>>) {
        holder.item = item
        val text = holder.itemView as SushiTextView
        text.text = (item.value as? MenuItemRVData)?.shortName
        item.backgroundColor?.let { text.setBackgroundColor(it) }
        item.padding?.let { text.setPadding(it, it, it, it) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val text = LayoutInflater.from(parent.context).inflate(R.layout.item_view_menu_item_text, parent, false) as SushiTextView
        val holder = ViewBindingViewHolder<MenuItemTextData<*>>(text)
        text.setDebouncedClick { listener.onItemClicked(holder.item, holder.bindingAdapterPosition) }
        return holder
    }
}
