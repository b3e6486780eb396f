/*
 * Renders one variant row of a menu item group, showing selection, name, first price and stock
 * state. createViewHolder inflates the single-variant stock layout and attaches one click handler
 * per holder. bind only writes display state and leaves the checkbox inert, so taps reach the
 * row's handler.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.MenuItemRowBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class StockVariantRenderer(listener: ItemActionListener) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(MenuItemGroup::class.java) {

    /**
     * Kept as a public property; the bare constructor parameter would not be visible to code that
     * holds this renderer.
     */
    val listener = listener

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val menuAction = item as MenuItemGroup
        // The casts assume MenuItemGroup items, matching the class passed to ItemViewBinder;
        // holders whose binding is not MenuItemRowBinding are skipped by the as? below.
        val itemHolder = holder as ViewBindingViewHolder<MenuItemGroup>
        (itemHolder.binding as? MenuItemRowBinding)?.let { view ->
            view.checkBox.apply {
                // The checkbox only displays isSelected: with clicks and input disabled it cannot
                // change on its own, and a null isSelected shows as unchecked.
                isClickable = false
                isEnabled = false
                isChecked = menuAction.isSelected == true
            }
            view.nameText.text = menuAction.variantName
            // Shows the first price's displayPrice; a null or empty prices list, or a null
            // displayPrice, shows "-".
            view.costText.text = menuAction.prices?.getOrNull(0)?.displayPrice ?: "-"
            view.stockText.apply {
                // A null inStock is treated as out of stock, so it gets the red colour and
                // autoTurnOnText (when it comes back in stock).
                if (menuAction.inStock == true) {
                    setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_green_600, AppContextHolder.mContext.theme))
                    text = AppContextHolder.mContext.resources.getString(R.string.in_stock_text)
                } else {
                    setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.mContext.theme))
                    text = menuAction.autoTurnOnText
                }
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // ViewBinding's bind looks views up by id, so this layout must provide every view
        // MenuItemRowBinding declares.
        val rowBinding = MenuItemRowBinding.bind(LayoutInflater.from(parent.context).inflate(com.application.services.partner.zmfeaturemenu.R.layout.view_single_variant_stock, parent, false))
        return ViewBindingViewHolder<MenuItemGroup>(rowBinding).apply {
            // One handler per holder, given the holder, its binding and this renderer.
            rowBinding.root.setDebouncedClick(FirstClickListener(this, rowBinding, this@StockVariantRenderer))
        }
    }
}
