/*
 * Click handler for a single variant row bound to a MenuItemGroup: it flips the row's checkbox,
 * copies the new state into the item and reports the tap through the listener of the owning
 * StockVariantRenderer.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.databinding.ViewSingleVariantStockBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class VariantToggleListener(private val holder: ViewBindingViewHolder<MenuItemGroup>, private val binding: ViewSingleVariantStockBinding, private val owner: StockVariantRenderer) :
    Function2<View, View, Unit> {

    override fun invoke(receiver: View, clickedView: View) {
        // Does nothing while no item is bound. The clicked view's selected state is set from the
        // checkbox before the checkbox flips, so both end up with the same value.
        holder.item?.let { item ->
            clickedView.isSelected = binding.checkBox.isChecked.not()
            binding.checkBox.apply {
                isChecked = isChecked.not()
                item.isSelected = isChecked
            }
            owner.listener.onItemClicked(holder.item, holder.adapterPosition)
        }
    }
}
