/*
 * Renders CarouselSnippetData rows as a horizontally scrolling RecyclerView nested inside the row.
 * createViewHolder inflates the layout once and gives the inner list a horizontal
 * LinearLayoutManager and a ListAdapter built from the binders passed in. bind then only applies
 * margins and pushes the row's items into that existing adapter. So bind depends on
 * createViewHolder having attached a ListAdapter; if none is found, the row keeps its old items.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutCarouselSnippetBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CarouselSnippetDelegate  (
    private val list: List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CarouselSnippetData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The cast assumes only CarouselSnippetData reaches this binder; any other item type
        // throws here.
        val carouselData = item as CarouselSnippetData
        // A holder not built by createViewHolder below has a different binding, and it is left
        // unbound.
        val binding = (holder as ViewBindingViewHolder<*>).binding as? LayoutCarouselSnippetBinding
            ?: return

        binding.root.applyLayoutMargins(carouselData.layoutConfigData)

        // Update the internal RecyclerView
        val adapter = binding.carouselSnippetRv.adapter as? ListAdapter
        // The adapter instance persists across rebinds, and submitList replaces its contents with
        // this row's items.
        adapter?.submitList(carouselData.items)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutCarouselSnippetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewHolder = ViewBindingViewHolder<ListItem>(binding)

        (viewHolder.binding as? LayoutCarouselSnippetBinding)?.carouselSnippetRv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Declares that adapter changes do not alter the inner list's own size.
            setHasFixedSize(true)
            // Every created holder gets its own ListAdapter, but all of them share the same binder
            // instances from the list.
            adapter = ListAdapter(list)
        }

        return viewHolder
    }
}
