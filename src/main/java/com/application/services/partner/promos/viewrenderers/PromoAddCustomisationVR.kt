/*
 * Shows an add-more-customisation row in a RecyclerView. createViewHolder inflates the row once
 * per holder and attaches a debounced click listener to its button; the listener receives the
 * holder and this renderer. bind then only fills the title and button text for each item. Because
 * the listener is attached at creation and not in bind, a recycled row keeps a single listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.PromoAddMoreCustItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class PromoAddCustomisationVR(
    val interactionListener: ItemActionListener? =null
): ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoAddCustomisationRVData::class.java) {


    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoAddCustomisationRVData
        val  vh  = (holder as ViewBindingViewHolder<*>)
        // A holder with some other binding is left unbound and keeps its old text, but an item of
        // the wrong type has already thrown at the cast above.
        val binding = vh.binding as? PromoAddMoreCustItemBinding?: return
        binding.apply {
            tvTitle.text = data.title
            btnValueSelector.text = data.buttonText
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = PromoAddMoreCustItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ViewBindingViewHolder<PromoAddCustomisationRVData>(viewBinding)
        viewBinding.btnValueSelector.setDebouncedClick(PromoAddCustomisationClickListener(
            viewHolder = vh,
            renderer = this
        ))
        return vh
    }


}
