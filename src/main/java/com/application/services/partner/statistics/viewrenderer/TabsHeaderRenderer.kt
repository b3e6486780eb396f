/*
 * Renders a header row with a title, a TabLayout, a time-interval label with a dropdown arrow, and
 * a ViewPager2 of bar graphs. createViewHolder sets up the pager adapter from the injected
 * renderers and the tab listener once per holder. A full bind rebuilds blank tabs, posts
 * TabLayoutSetupRunnable, refreshes the interval label and its click handler, and feeds
 * listOfBarGraphs to the pager. A payload bind posts TabLayoutSyncRunnable instead and leaves the
 * tabs as they are; both paths share applyTimeIntervalText.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.TabbedLayoutBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.IconDrawable

class TabsHeaderRenderer(
    val itemListener: ItemActionListener,
    val renderers: List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(HeaderTabsRvData::class.java) {

    companion object {
        @JvmStatic
        fun applyTimeIntervalText(
            binding: TabbedLayoutBinding,
            item: HeaderTabsRvData,
            holder: ViewBindingViewHolder<*>?,
        ) {
            val textView = binding.tvTimeInterval
            val textColor = textView.currentTextColor
            val textSize = textView.textSize.toInt()
            // With a null holder there is no context, so no arrow is built and the end drawable
            // below is cleared.
            val iconContext = holder?.itemView?.context

            // Dropdown arrow tinted and sized like the interval text
            val dropdownIcon = iconContext?.let {
                val builder = IconDrawable.Builder(it)
                builder.icon(AppContextHolder.mContext.resources.getString(R.string.iconfont_down_arrow_filled))
                builder.drawable.setColor(textColor)
                builder.sizePx(textSize)
                builder.drawable
            }

            // The relative end slot puts the arrow right of the text in left-to-right layouts and
            // left of it in right-to-left ones.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dropdownIcon, null)

            // Codes "1", "2" and "3" pick the daily, weekly and monthly strings; any other value
            // blanks the label.
            val timeIntervalStr = when (item.displayTimeInterval) {
                "1" -> AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.time_interval_daily)
                "2" -> AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.time_interval_weekly)
                "3" -> AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.time_interval_monthly)
                else -> ""
            }

            textView.text = timeIntervalStr
        }
    }

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        val headerItem = item as HeaderTabsRvData
        val viewHolder = holder as ViewBindingViewHolder<HeaderTabsRvData>
        viewHolder.bind(headerItem)

        val binding = viewHolder.binding as? TabbedLayoutBinding ?: return
        binding.tvHeader.text = headerItem.headerTitle
        // Adds one blank tab per title, and none when tabTitles is null. Passing false adds each
        // tab without selecting it.
        binding.tabs.removeAllTabs()
        headerItem.tabTitles?.forEach { _ ->
            binding.tabs.addTab(binding.tabs.newTab(), false)
        }

        // post runs TabLayoutSetupRunnable from the root's message queue after this bind returns.
        binding.root.post(TabLayoutSetupRunnable(this@TabsHeaderRenderer, binding, headerItem))

        applyTimeIntervalText(binding, headerItem, viewHolder)
        // This is set on every bind so the handler holds this bind's item and holder, not those
        // from an earlier item in a recycled holder.
        setDebouncedClick(binding.tvTimeInterval, TimeIntervalMenuLambda(viewHolder, binding, headerItem, this@TabsHeaderRenderer))

        val adapter = binding.viewPager.adapter as? ListItemAdapter
        // When listOfBarGraphs is null, the pager keeps whatever pages an earlier bind of this
        // recycled holder set.
        if (headerItem.listOfBarGraphs != null && adapter != null) {
            adapter.setItems(headerItem.listOfBarGraphs)
        }
    }

    override fun bindWithPayloads(item: ListItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val headerItem = item as HeaderTabsRvData
        val viewHolder = holder as ViewBindingViewHolder<HeaderTabsRvData>
        super.bindWithPayloads(headerItem, viewHolder, payloads)

        for (payload in payloads) {
            // Only HeaderTabsRvData payloads trigger work, and they act only as a signal: every
            // value used below comes from item, not from the payload.
            if (payload is HeaderTabsRvData) {
                val binding = viewHolder.binding as? TabbedLayoutBinding ?: continue
                // Tabs are not rebuilt here, so their count stays as the last full bind left it.
                binding.root.post(TabLayoutSyncRunnable(this@TabsHeaderRenderer, binding, headerItem))

                applyTimeIntervalText(binding, headerItem, viewHolder)

                val adapter = binding.viewPager.adapter as? ListItemAdapter
                if (headerItem.listOfBarGraphs != null && adapter != null) {
                    adapter.setItems(headerItem.listOfBarGraphs)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TabbedLayoutBinding.inflate(inflater, parent, false)

        // Set up ViewPager2 with ListItemAdapter
        binding.viewPager.adapter = ListItemAdapter(renderers)
        binding.viewPager.isUserInputEnabled = false

        val viewHolder = ViewBindingViewHolder<HeaderTabsRvData>(binding)
        // The listener is added once at creation; adding it in bindItem would stack another
        // listener each time the holder is reused.
        binding.tabs.addOnTabSelectedListener(TabSelectedAnalyticsListener(viewHolder))
        return viewHolder
    }
}
