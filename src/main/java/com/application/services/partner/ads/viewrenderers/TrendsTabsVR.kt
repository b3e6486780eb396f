/*
 * Renders trend data as a header, a tab strip, a time interval label and a view pager of line
 * charts. The pager's adapter is built once per holder from the given binders, so binding only
 * submits chart lists to it. A full bind adds one tab per title and posts TabLayoutAttach. A
 * payload bind instead posts TabLayoutSetup and refreshes only the interval label and the charts.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.TabsBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TrendsTabsVR(
    val listener: ItemActionListener,
    val vrList: List<ItemViewBinder<*, *>>
) : ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>(TrendsTabRvData::class.java) {

    /**
     * The cast throws for any item that is not TrendsTabRvData.
     */
    override fun bind(item: ListItem, holder: ViewBindingViewHolder<ListItem>) {
        (item as TrendsTabRvData)
        holder.bind(item)
        (holder.binding  as? TabsBinding)?.let {
            it.tvHeader.text = item.headerTitle
            // One empty tab per title; the tabs are filled in once the layout is attached
            item.tabTitles.orEmpty().forEach { title ->
                val tab = it.tabs.newTab()
                it.tabs.addTab(tab)
            }
            // Posting runs the hookup after the tabs added above, once the view is laid out.
            it.root.post(TabLayoutAttach(this, it, item))
            (it.tvTimeInterval.tvTrendsBy as SushiTextView).text = item.displayTimeInterval
            // Tapping the interval label goes to TimingsClickListener, which gets the holder, this
            // renderer and the item.
            it.tvTimeInterval.root.setDebouncedClick(TimingsClickListener(holder, this@TrendsTabsVR, item))
            (it.viewPager.adapter as? ListAdapter)?.let { adapter ->
                (adapter).apply {
                    // A null chart list leaves the pager's current pages as they are. A non-null
                    // list is copied into a new mutable list first.
                    if (item.listOfLineCharts != null) {
                        submitList(item.listOfLineCharts?.toMutableList<ListItem>())
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ListItem> {
        val binding = TabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewPager.adapter = ListAdapter(vrList)
        // Users cannot swipe between pages.
        binding.viewPager.isUserInputEnabled = false
        val viewHolder = ViewBindingViewHolder<ListItem>(binding)
        binding.tabs.addOnTabSelectedListener(EmptyTabSelectedListener())
        return viewHolder
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: ViewBindingViewHolder<ListItem>,
        payloads: List<Any>
    ) {
        (item as TrendsTabRvData).let {
            super.bindWithPayloads(it, holder, payloads)
            // Only payloads that are TrendsTabRvData are applied. They run in order, so the last
            // one sets the final interval label and charts. The header and tab count are not
            // touched here.
            payloads.forEach { payload ->
                if (payload is TrendsTabRvData) {
                    (holder.binding  as? TabsBinding)?.let {  binding ->
                        binding.root.post(TabLayoutSetup(this@TrendsTabsVR, binding, payload))
                        (binding.tvTimeInterval.tvTrendsBy as SushiTextView).text = payload.displayTimeInterval
                        (binding.viewPager.adapter as? ListAdapter)?.let { adapter ->
                            if (payload.listOfLineCharts != null) {
                                adapter.submitList(payload.listOfLineCharts?.toMutableList<ListItem>())
                            }
                        }
                    }
                }
            }
        }
    }
}
