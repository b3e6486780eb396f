/*
 * Reacts to tab selection in a title-with-tabs row. It marks only the chosen tab's custom view as
 * selected and swaps the inner list to that tab's items, looked up by tag. It then records the tab
 * in the renderer's state and reports it through the renderer's interaction.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.promos.databinding.ViewTitleWithTabsBinding
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class AdsTabSelectedListener(
    val tabLayout: TabLayout,
    val state: TitleWithTabsViewRenderer,
    val holder: ViewBindingViewHolder<TitleWithTabsRVData>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab leaves every custom view unselected, since no index equals a null position.
        for (i in 0..<tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.customView?.isSelected = (i == tab?.position)
        }

        state.apply {
            val tabTag = tab?.tag
            if (tabTag != null) {
                // The tag must be a String, or this cast throws. A tag missing from rvDataMap
                // leaves the list as it was.
                val tabItem = holder.item?.rvDataMap?.get(tabTag as String)
                if (tabItem != null) {
                    ((holder.binding as? ViewTitleWithTabsBinding)?.budgetDetailsList?.adapter as? ListItemAdapter)?.setData(tabItem)
                }
            }

            // With a null tab or tag, this stores the text "null".
            selectedTabTitle = tab?.tag.toString()
            // Passes the flag as it was before this selection, so the first call reports false (or
            // null when there is no item) and later calls report true.
            interaction?.onResult(holder.item?.tabSelected, selectedTabTitle)
            holder.item?.tabSelected = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
