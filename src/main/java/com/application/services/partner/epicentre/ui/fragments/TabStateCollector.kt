/*
 * Rebuilds the pager and tab strip from each tab state emission whose tabs list is non-null. It
 * builds a GrowthCentreGovCmPagerAdapter from per-position params and tab ids, installs it, posts
 * a TabPageSelector for the selected index, then replaces the old TabLayoutMediator with a new
 * one. A null tabs list leaves the views as they are.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.viewpager.adapter.GrowthCentreGovCmPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.utils.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector

internal class TabStateCollector(private val fragment: GrowthCentreFragment) : FlowCollector<GrowthCentreTabState> {
    override suspend fun emit(value: GrowthCentreTabState) {
        value.tabs?.filterNotNull()?.let { tabs ->
            // Skip setting up the pager again when the selected tab is already the one shown
            val existingSelectedPosition = tabs.indexOfFirst { it?.isSelected == true }
            // indexOfFirst returns -1 when no tab is flagged selected. That matches
            // selectedTabPosition for a tab layout with nothing selected, so that case also
            // returns early.
            val existingTabLayout = with(fragment) { binding?.tabLayout }
            // With a null binding the right side is null, so the comparison fails and the rebuild
            // continues. Its view steps are then skipped further down.
            if (existingSelectedPosition == existingTabLayout?.selectedTabPosition) {
                return@let
            }
            // Null tabs are dropped above, so keys are the pager positions.
            val mappedPageUrlList = tabs.mapIndexed { index, tabData ->
                index to tabData?.getParams.nullToEmpty()
            }.toMap()

            // Ids are kept in tabs order, so id i belongs to the page whose params key is i.
            val pageIdList = ArrayList(tabs.filterNotNull().map { it.tabId })

            val growthCentreGovCmPagerAdapter = GrowthCentreGovCmPagerAdapter(
                fragment = fragment,
                itemCount = tabs.filterNotNull().size,
                getParamsMap = mappedPageUrlList,
                tabIds = pageIdList
            )


            with(fragment) {
                binding?.let { binding ->
                    binding.viewPager.adapter = growthCentreGovCmPagerAdapter
                    // Posting defers the page selection until after this call returns and the new
                    // adapter is in place.
                    binding.viewPager.post(TabPageSelector(this, existingSelectedPosition, 0))

                    // Detaching the previous mediator first stops it from linking the old pager
                    // state to the tab strip once the new one attaches.
                    pageChangeHelper?.detach()
                    pageChangeHelper = TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        LeadListFragmentCallbacks(tabs.filterNotNull(), 0)
                    )
                    // attach() fills tabLayout through LeadListFragmentCallbacks and needs the
                    // adapter set above, because TabLayoutMediator throws if the pager has none.
                    pageChangeHelper?.attach()
                    // The tab strip group is shown only for two or more tabs. For example, a
                    // single tab hides it and leaves just the one page.
                    binding.tabLayoutGrp.isVisible = tabs.filterNotNull().size > 1
                }
            }
        }
    }
}
