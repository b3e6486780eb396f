/*
 * Renders CheckBoxItem rows in a RecyclerView. createViewHolder inflates the layout and attaches a
 * debounced click listener once per holder. bind fills the views each time that holder is reused
 * for an item. On a tap, the handler copies the checkbox state into the holder's current item
 * before notifying the listener, so the item's checked flag and later rebinds match what the user
 * saw.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.CheckBoxItemBinding
import com.application.services.partner.support.utils.SupportViewStyler.bindSupportText
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class CheckBoxRenderer constructor(
    val interaction: ItemActionListener?
): ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CheckBoxItem::class.java) {



    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<CheckBoxItem>(binding)

        // The handler reads holder.item when the tap happens instead of capturing an item, so it
        // still targets the right row after the holder is rebound.
        binding.checkbox.setOnDebouncedClickListener {
            holder.item?.checked = binding.checkbox.isChecked
            // With a null interaction the new checked state is still stored, but no one is
            // notified.
            interaction?.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }

        return holder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as CheckBoxItem
        val bindingHolder = holder as ViewBindingViewHolder<CheckBoxItem>

        (bindingHolder.binding as? CheckBoxItemBinding)?.apply {
            bindingHolder.bind(data)
            checkbox.text = data.title
            // Set from the item on every bind so a recycled holder never keeps the previous row's
            // tick.
            checkbox.isChecked = data.checked

            tvSubtitle.bindSupportText(data.subtitle)
        }
    }

}
