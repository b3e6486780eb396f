/*
 * Rebuilds the details pager and its tab strip from each tab state. Null tabs are dropped and the
 * selected index is found. Only when that index differs from the layout's current selection, or
 * there is no layout, does it set a new adapter, post a page switch and swap the tab mediator. The
 * old mediator is kept on the fragment so it can be detached before the new one attaches.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.epicentre.EpicentreUiCallbacks
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.viewpager.adapter.GrowthCentreGovCmDetailsPagerAdapter
import com.application.services.partner.utils.ListUtils2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

internal class GrowthCentreTabsCollector(
    private val fragment: GrowthCentreDetailsFragment,
) : FlowCollector<GrowthCentreTabState> {

    override suspend fun emit(value: GrowthCentreTabState) {
        // A null tab list leaves the views as they are.
        val tabs = value.tabs?.filterNotNull() ?: return

        // Gives -1 when no tab is marked selected.
        val index = tabs.indexOfFirst { it?.isSelected ?: false }

        val tabLayout = fragment.binding?.tabLayout
        // An unchanged selection skips the rebuild; for example, selected index 2 with tab 2
        // already showing does nothing.
        if (tabLayout == null || index != tabLayout.selectedTabPosition) {
            // Null tabs are dropped above, so the count, ids, params keys and titles all follow
            // the pager positions.
            val tabCount = tabs.filterNotNull().size
            val adapter = GrowthCentreGovCmDetailsPagerAdapter(
                fragment = fragment,
                itemCount = tabCount,
                getParamsMap = tabs.mapIndexed { index, tabData ->
                    index to ListUtils2.nullToEmpty(tabData?.getParams)
                }.toMap(),
                tabIds = tabs.filterNotNull().map { it.tabId }
            )

            fragment.binding?.let { binding ->
                binding.viewPager.let {
                    it.adapter = adapter
                    // Queued with post so the page switch runs after the view has taken the new
                    // adapter.
                    it.post(GrowthCentrePageSwitcher(fragment = fragment, position = index))
                }

                fragment.pagerController?.detach()
                val pagerController = TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    EpicentreUiCallbacks(tabs, 3),
                )

                fragment.pagerController = pagerController
                // A new controller is attached on each rebuild and replaces the detached one.
                pagerController.attach()

                // The tab strip group shows only with two or more tabs; one tab hides it.
                val visibility = if (tabCount > 1) View.VISIBLE else View.GONE
                binding.tabLayoutGrp.visibility = visibility
            }
        }
    }

}
