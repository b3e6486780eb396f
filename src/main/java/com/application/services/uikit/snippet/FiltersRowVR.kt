/*
 * Renders a FiltersRowData item as a horizontally scrolling RecyclerView whose own ListAdapter
 * draws title and filter-button items. createViewHolder builds the inner list and its adapter once
 * per holder, and bind reapplies background and size settings and submits the item's filters on
 * every bind.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The optional listener is shared by both inner binders, so every chip and title in the row
 * reports to the same callback.
 */
class FiltersRowVR(private val universalInteractionListener: ItemActionListener? = null) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(FiltersRowData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // These are unchecked casts, so a different item or holder type throws ClassCastException
        // instead of being skipped.
        item as FiltersRowData
        holder as ViewBindingViewHolder<*>
        (holder.itemView as? RecyclerView)?.apply {
            applyBackgroundConfig(item.bgConfigData)
            applySizeConfig(item.layoutConfigData)
            (adapter as? ListAdapter)?.submitList(item.filters)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<FiltersRowData>(RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Inner items can be title or filter-button items, using the two binders registered
            // here.
            adapter = ListAdapter(listOf(TitleVR(universalInteractionListener), FilterButtonVR(universalInteractionListener)))
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        })
    }
}
