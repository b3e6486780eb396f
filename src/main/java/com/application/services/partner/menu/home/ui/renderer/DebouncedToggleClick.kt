/*
 * Handles a click on a multi-variant stock row. It reads the row's stock toggle and writes the
 * opposite checked state onto every associated property value of the bound item. It then reports
 * the item and its adapter position to the renderer's listener.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.databinding.MultiVariantStockBinding
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DebouncedToggleClick(private val holder: ViewBindingViewHolder<MultiVariantRVData>, private val handler: MultiVariantStockRenderer, private val binding: MultiVariantStockBinding) :
        (View, View) -> Unit {

    /**
     * The new selection is the inverse of the checkbox's current checked value, applied to every
     * associated property value before notifying.
     */
    override fun invoke(view: View, clickedView: View) {
        // Does nothing when the holder has no bound item.
        holder.item?.let { item ->
            val isInStock = binding.stockToggle.isChecked.not()
            item.associatedPropertyValueData?.apply {
                forEach {
                    it.isSelected = isInStock
                }
            }
            handler.listener.onItemClicked(item, holder.adapterPosition)
        }
    }
}
