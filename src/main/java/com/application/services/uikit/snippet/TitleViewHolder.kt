/*
 * Makes a title row report debounced clicks: the root and both text views send an item click, and
 * the action text sends a change carrying its text.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.TitleActionBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TitleViewHolder(binding: TitleActionBinding, listener: ItemActionListener?)
    : ViewBindingViewHolder<TitleData>(binding) {

    init {
        binding.root.setOnDebouncedClickListener {
            // The item and bindingAdapterPosition are read when the click fires, not at
            // construction.
            listener?.onItemClicked(item, bindingAdapterPosition)
        }
        binding.titleText.setOnDebouncedClickListener {
            listener?.onItemClicked(item, bindingAdapterPosition)
        }
        binding.subtitleText.setOnDebouncedClickListener {
            listener?.onItemClicked(item, bindingAdapterPosition)
        }
        binding.actionText.setOnDebouncedClickListener {
            // Passes the action text as a string, or null when the item or its action text is
            // missing.
            listener?.onItemChanged(item, bindingAdapterPosition, item?.actionText?.text?.toString())
        }
    }
}
