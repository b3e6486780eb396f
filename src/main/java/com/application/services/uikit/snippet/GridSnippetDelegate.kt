/*
 * Renders GridContainerData as a nested grid built in code rather than inflated. createViewHolder
 * makes a RecyclerView with a spanCount-column GridLayoutManager, a ListAdapter over the given
 * binders and the supplied decorations. bind sizes and colours that RecyclerView and submits the
 * container's listItems to it. bindWithPayloads treats Int payloads as inner positions to refresh.
 * The secondary constructor accepts binders of narrower item types through an unchecked cast.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class GridSnippetDelegate(
    private val list: List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
    private val spanCount: Int,
    private val itemDecorators: List<RecyclerView.ItemDecoration> = emptyList()
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(GridContainerData::class.java) {

    /** Takes renderers of narrower item types (each renders only its own items inside the grid). */
    @Suppress("UNCHECKED_CAST")
    constructor(
        binders: ArrayList<out ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>>,
        spanCount: Int
    ) : this(binders as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>, spanCount)

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val gridData = item as GridContainerData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // The holder's itemView is the RecyclerView itself, as created below; any other view skips
        // binding.
        val recyclerView = viewHolder.itemView as? RecyclerView ?: return

        recyclerView.applySizeConfig(gridData.layoutConfigData)
        recyclerView.applyBackgroundConfig(gridData.bgConfigData)

        val adapter = recyclerView.adapter as? ListAdapter
        // The adapter is created once per holder, so a rebind only swaps the submitted list.
        adapter?.submitList(gridData.listItems)
    }

    override fun bindWithPayloads(item: ListItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val gridData = item as GridContainerData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // The base handling runs first, and then each payload is inspected.
        super.bindWithPayloads(gridData, viewHolder, payloads)
        // An Int payload is a child position: for example, payload 3 calls notifyItemChanged(3) on
        // the inner adapter, so only that cell rebinds. Payloads of other types are ignored here.
        payloads.forEach { payload ->
            when (payload) {
                is Int -> {
                    (viewHolder.itemView as? RecyclerView)?.adapter?.notifyItemChanged(payload)
                }
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // For example, a spanCount of 2 lays items out in two columns.
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = ListAdapter(list)
            // The same decoration instances are added to every grid this delegate creates.
            itemDecorators.forEach { addItemDecoration(it) }

            // With no item animator, inner changes such as the notifyItemChanged calls above apply
            // without animation.
            itemAnimator = null
        }

        // The RecyclerView becomes the holder's itemView, and bind reads it back from there.
        return ViewBindingViewHolder<ListItem>(recyclerView)
    }
}
