package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import com.application.services.partner.menu.databinding.ViewMultiVariantStockBinding
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A multi-variant group header's tap: ticks every variant of the group the row shows now, or clears
 * them all when all are ticked already; the header checkbox shows it and the renderer's listener is
 * told (as a variant row's tap does for one variant).
 */
class HeaderClickListener(
    private val holder: ViewBindingViewHolder<MultiVariantRVData>,
    private val renderer: MultiVariantStockRenderer,
    private val binding: ViewMultiVariantStockBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = holder.bindingAdapterPosition
        val item = (holder.bindingAdapter as? ListAdapter<*, *>)?.currentList?.getOrNull(position) as? MultiVariantRVData ?: return
        val select = !item.isActive()
        item.associatedPropertyValueData?.forEach { it.isSelected = select }
        binding.cbPrimaryItemCheckbox.isChecked = select
        renderer.listener.onItemClicked(item, position)
    }
}
