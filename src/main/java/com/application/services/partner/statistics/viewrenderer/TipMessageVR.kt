/*
 * Binds a TipData entry to a single text view and shows only the entry's title; createViewHolder
 * inflates the view binding that bind later fills.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.partner.statistics.databinding.TipItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TipMessageVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TipData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException on another type, and a holder whose binding is not
        // TipItemBinding is left unchanged.
        item as TipData
        holder as ViewBindingViewHolder<*>
        (holder.binding as? TipItemBinding)?.apply {
            tipText.text = item.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ViewBindingViewHolder<ListItem>(TipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
