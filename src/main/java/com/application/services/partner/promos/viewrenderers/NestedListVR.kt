/*
 * Renders a PromoSectionRVData item as a header that holds its own vertical RecyclerView. Each
 * holder this renderer creates gets a new ListAdapter built from the shared vrList binders, and
 * its item view gets a debounced click listener. Binding passes the item on to
 * PromoCardViewHolder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.ListHeaderBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class NestedListVR(
    val vrList: List<ItemViewBinder<*, *>>,
    val actionListener: ItemActionListener? = null,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoSectionRVData::class.java) {

    override fun bindItem(model: ListItem, holder: RecyclerView.ViewHolder) {
        // These casts throw if the model is not a PromoSectionRVData or the holder was not made by
        // createViewHolder.
        val item = model as PromoSectionRVData
        val cardHolder = holder as PromoCardViewHolder

        cardHolder.bindItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)

        binding.recyclerView.apply {
            // Each holder gets its own adapter, but every adapter uses the same binder instances
            // from vrList.
            adapter = ListAdapter(vrList)
            layoutManager = LinearLayoutManager(binding.rootLayout.context, RecyclerView.VERTICAL, false)
        }

        val promoCardViewHolder = PromoCardViewHolder(binding).also { holder ->
            holder.itemView.setOnDebouncedClickListener(PromoCardClickListener(holder, this))
        }

        return promoCardViewHolder
    }

}
