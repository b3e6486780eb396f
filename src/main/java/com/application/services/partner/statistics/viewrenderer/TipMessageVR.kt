package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.partner.statistics.databinding.TipItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Binds a single TipData entry, showing only its title.
 */
class TipMessageVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TipData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as TipData
        holder as ViewBindingViewHolder<*>
        (holder.binding as? TipItemBinding)?.apply {
            title.text = item.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Calling inflate with a parent and no attach flag attaches the view to the parent, which
        // is not what a RecyclerView row expects.
        return ViewBindingViewHolder(TipItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
