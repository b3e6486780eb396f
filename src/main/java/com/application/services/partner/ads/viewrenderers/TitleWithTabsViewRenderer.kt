/*
 * Shows a header with a subtitle above either a vertical list of rows or a strip of tabs.
 * createViewHolder gives each holder its own ListItemAdapter built from vrList. It also attaches
 * an AdsTabSelectedListener that receives the tab layout, this renderer and the holder. bind fills
 * the texts, then either hides the tabs and sends rvDataList to that adapter or rebuilds the tabs
 * from tabInfos. selectedTabTitle holds a tab id shared by every holder of this renderer; it lasts
 * across binds and takes the first tab's id when it is empty.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ads.viewmodels.AdsResultListener
import com.application.services.partner.promos.databinding.ViewTitleWithTabsBinding
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TitleWithTabsViewRenderer(
    val interaction: AdsResultListener?,
    private val vrList: MutableList<ItemViewBinder<*, *>>
) : ItemViewBinder<TitleWithTabsRVData, ViewBindingViewHolder<TitleWithTabsRVData>>(TitleWithTabsRVData::class.java) {

    /**
     * Compared with getTabId(), not with tab titles.
     */
    var selectedTabTitle: String? = null
    /**
     * Reassigned on each createViewHolder; bind sends rows to the bound holder's own list
     * adapter.
     */
    var tabsAdapter: ListItemAdapter? = null

    override fun bind(item: TitleWithTabsRVData, holder: ViewBindingViewHolder<TitleWithTabsRVData>) {
        holder.bind(item)
        (holder.binding as? ViewTitleWithTabsBinding)?.let { binding ->
            binding.tvHeader.setTextOrHide(item.headerTitle)
            binding.tvHeaderExtraInfo.setTextOrHide(item.titleExtraInfo)
            binding.tvSubtitle.setTextOrHide(item.subTitle)

            val rvDataList = item.rvDataList

            // A non-null rvDataList wins over tabInfos, even when it is empty, and hides the tab
            // strip.
            rvDataList?.let {
                binding.tabs.visibility = View.GONE
                binding.divider1.visibility = View.GONE
                (binding.budgetDetailsList.adapter as? ListItemAdapter)?.setData(it)
            } ?: run {
                // without a list (or adapter) the tabs are rebuilt from the tab infos
                val tabsList = item.tabInfos?.toMutableList() ?: return
                binding.tabs.visibility = View.VISIBLE
                binding.divider1.visibility = View.VISIBLE
                // Tabs are cleared before being re-added, so repeated binds do not duplicate them.
                binding.tabs.removeAllTabs()
                for (index in tabsList.indices) {
                    tabsList[index].let { tabItem ->
                        val selected = selectedTabTitle == tabItem.getTabId()
                        val tab = binding.tabs.newTab().apply {
                            setCustomView(R.layout.view_timings_tab)
                            tag =
                                    tabItem.getTabId()
                            // If the custom layout's root is not a SushiTextView, the cast yields
                            // null and neither the title nor the selection state is applied.
                            val textView = (customView as? SushiTextView)
                            textView?.isSelected = selected
                            if (selectedTabTitle == null) {
                                selectedTabTitle =
                                        tabItem.getTabId()
                            }
                            textView?.text =
                                    tabItem.getTabTitle()
                        }
                        // The second argument sets this tab as the selected one when its id
                        // matches.
                        binding.tabs.addTab(
                            tab,
                            selectedTabTitle == tabItem.getTabId()
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the renderer's adapter; every holder keeps its own adapter, which bind
     * fills with rows.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TitleWithTabsRVData> {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ViewTitleWithTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        tabsAdapter = ListItemAdapter(vrList)
        binding.budgetDetailsList.layoutManager = LinearLayoutManager(
            binding.budgetDetailsList.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The list's own size does not change when its adapter contents change.
        binding.budgetDetailsList.setHasFixedSize(true)
        binding.budgetDetailsList.adapter = tabsAdapter
        return ViewBindingViewHolder<TitleWithTabsRVData>(binding).apply {
            // The listener is added once per holder at creation, so rebinding does not stack
            // listeners; this refers to the new holder.
            binding.tabs.addOnTabSelectedListener(AdsTabSelectedListener(binding.tabs, this@TitleWithTabsViewRenderer, this))
        }
    }
}
