/*
 * Renders a tile with a title and an action button, both styled through SupportViewStyler's
 * bindSupportText. The button's click handler is attached once when the view holder is created. It
 * reads the holder's item and position at tap time, so it follows whatever bind last set through
 * holder.bind.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.support.databinding.LayoutTileActionBinding
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class SupportTileActionViewRenderer(val listener: ItemActionListener?) :
    ItemViewBinder<SupportTileActionData, ViewBindingViewHolder<SupportTileActionData>>(SupportTileActionData::class.java) {

    override fun bind(item: SupportTileActionData, holder: ViewBindingViewHolder<SupportTileActionData>) {
        // When the binding is of another type, bind stops before holder.bind, leaving the holder's
        // item unchanged.
        val binding = holder.binding as? LayoutTileActionBinding ?: return
        holder.bind(item)
        binding.apply {
            with(SupportViewStyler) { tileActionTitle.bindSupportText(item.title) }
            with(SupportViewStyler) { tileActionButton.bindSupportText(item.button) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SupportTileActionData> =
        ViewBindingViewHolder<SupportTileActionData>(LayoutTileActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            (binding as LayoutTileActionBinding).apply {
                tileActionButton.setDebouncedClick {
                    // The whole tile data, not just the button, is passed to the listener.
                    listener?.onItemClicked(item, adapterPosition)
                }
            }
        }
}
