/*
 * Displays the empty-list message as a single text row. createViewHolder inflates the empty-state
 * layout, and bind writes the item's emptyMessage into its text view. bind does nothing if the
 * holder's binding is not a TextViewBinding.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.TextViewBinding
import com.application.services.partner.menu.home.ui.model.EmptyStateRVData
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class EmptyListVR :
    ItemViewBinder<EmptyStateRVData, ViewBindingViewHolder<EmptyStateRVData>>(EmptyStateRVData::class.java) {

    override fun bind(data: EmptyStateRVData, holder: ViewBindingViewHolder<EmptyStateRVData>) {
        val binding = holder.binding
        if (binding is TextViewBinding) {
            binding.textView?.apply {
                text = data.emptyMessage
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<EmptyStateRVData> {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.view_empty_list,
            parent,
            false
        )
        val binding = TextViewBinding.bind(root)
        val viewHolder = ViewBindingViewHolder<EmptyStateRVData>(binding)
        // No click or change listener is attached, so this row is display-only.
        return viewHolder
    }
}
