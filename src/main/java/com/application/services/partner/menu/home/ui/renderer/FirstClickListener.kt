package com.application.services.partner.menu.home.ui.renderer

import androidx.recyclerview.widget.ListAdapter
import com.application.services.partner.menu.databinding.MenuItemRowBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A stock variant row's tap: the variant the row shows now flips its selection, the row's checkbox
 * shows it, and the renderer's listener is told (as the multi-variant rows do for each variant).
 */
class FirstClickListener(
    private val holder: ViewBindingViewHolder<MenuItemGroup>,
    private val binding: MenuItemRowBinding,
    private val renderer: StockVariantRenderer,
) : () -> Unit {
    override fun invoke() {
        val position = holder.bindingAdapterPosition
        val item = (holder.bindingAdapter as? ListAdapter<*, *>)?.currentList?.getOrNull(position) as? MenuItemGroup ?: return
        item.isSelected = binding.checkBox.isChecked.not()
        binding.checkBox.isChecked = item.isSelected == true
        renderer.listener.onItemClicked(item, position)
    }
}
