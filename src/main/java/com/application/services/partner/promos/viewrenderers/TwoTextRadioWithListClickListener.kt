/*
 * Handles a click on one radio button inside a row's nested list by marking that button as
 * selected. It then tells the renderer's listener.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.databinding.RadioInputSelectorBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

internal class TwoTextRadioWithListClickListener(
    private val holder: ViewBindingViewHolder<TwoTextRadioWithListRVData>,
    private val renderer: TwoTextRadioWithListVR,
    private val binding: RadioInputSelectorBinding,
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        val data = holder.item
        // The clicked item must be a SelectableButtonRVData, as the cast requires.
        if (data != null) {
            // Stores the tapped button's value as the selected value
            data.selectedValue = (item as SelectableButtonRVData).value
            // Marks only the tapped button as selected
            data.inputs?.forEach { it.selected = it == item }
            // Explicitly notifies recycler view of changes
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // The renderer's listener is called even when the holder has no item.
        renderer.inputSelectedListener?.onItemClicked(holder.item, holder.adapterPosition)
    }

    /**
     * Change events from the nested list are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payloads: String?) {}
}
