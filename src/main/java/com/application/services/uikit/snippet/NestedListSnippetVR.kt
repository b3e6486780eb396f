/*
 * Binds a SelectableListRVData as a nested list of selectors laid out by a flow layout manager.
 * createViewHolder builds a RecyclerView in code and gives it its own ListAdapter, layout manager
 * and selection listener. bindViewHolder then applies the item's background and size config and
 * submits the item's child list to that inner adapter. Taps on child items go through
 * SingleSelectClickListener, which is given this binder, the inner RecyclerView and the outer
 * holder.
 */
package com.application.services.uikit.snippet

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.FlowLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class NestedListSnippetVR(
    val itemListener: ItemActionListener,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SelectableListRVData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )

        // The holder wraps the RecyclerView itself as its itemView. That is how bindViewHolder
        // finds the inner adapter again, by casting itemView.
        val holder =
            ViewBindingViewHolder<SelectableListRVData>(recyclerView)
        val wrapperListener: ItemActionListener =
            SingleSelectClickListener(
                controller = this,
                recyclerView = recyclerView,
                holder = holder,
            )
        recyclerView.layoutManager = FlowLayoutManager()
        recyclerView.adapter =
            ListAdapter(
                listOf(HorizontalSelectorVR(listener = wrapperListener)),
            )
        // With no item animator, changes submitted to the inner list show up without
        // RecyclerView's default change animations.
        recyclerView.itemAnimator = null
        return holder
    }

    override fun bindViewHolder(
        model: ListItem,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        val item: SelectableListRVData = model as SelectableListRVData
        val holder: ViewBindingViewHolder<SelectableListRVData> =
            viewHolder as ViewBindingViewHolder<SelectableListRVData>
        holder.itemView.applyBackgroundConfig(item.bgConfigData)
        holder.itemView.applySizeConfig(item.layoutConfigData)
        // If itemView is not a RecyclerView, or its adapter is not a ListAdapter, the child list
        // is not submitted and no error is raised.
        val rv = holder.itemView as? RecyclerView
        (rv?.adapter as? ListAdapter)?.submitList(item.items)
    }
}
