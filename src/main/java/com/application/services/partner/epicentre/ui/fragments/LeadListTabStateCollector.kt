/*
 * Rebuilds the lead list tabs and pager from each emitted tab state. It finds the selected tab and
 * skips the rebuild when the tab layout already shows that position. Otherwise it installs a new
 * pager adapter built from the non-null tabs and posts a jump to the selected page. It then
 * replaces the previous tab-to-pager mediator with a new one and shows the tab strip only when
 * there is more than one page.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.epicentre.EpicentreUiCallbacks
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.epicentre.viewpager.adapter.LeadListPagerAdapter
import com.application.services.partner.utils.ListUtils2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

class LeadListTabStateCollector(private val fragment: LeadListTabFragment) : FlowCollector<LeadListTabState> {
    override suspend fun emit(value: LeadListTabState) {
        // A state whose tabs are null is ignored entirely.
        val tabs = value.tabs ?: return
        // Gives -1 when no tab is selected; this index counts null entries as well, while the
        // pages are built only from non-null tabs.
        val currentSelectedTabPosition = tabs.indexOfFirst { it?.isSelected == true }
        // With no binding or tab layout the rebuild goes ahead; otherwise it runs only when the
        // positions differ, e.g. layout at 0 with state selecting 2 rebuilds, and both at 2 skips.
        val canUpdateUi = fragment.binding?.tabLayout?.selectedTabPosition?.let {
            currentSelectedTabPosition != it
        } ?: true
        if (canUpdateUi) {
            // Null tabs are dropped from the page count, id list and params, so ids and params
            // share the same page index.
            val pageCount = tabs.filterNotNull().size
            val params = tabs.filterNotNull().mapIndexed { index, genericTabData ->
                index to ListUtils2.nullToEmpty(genericTabData?.getParams)
            }.toMap()
            val tabIdList = tabs.filterNotNull().map { it.tabId }
            // The third constructor argument keeps its default value
            val pagerAdapter = LeadListPagerAdapter(fragment, pageCount, getParamsMap = params, tabIds = tabIdList)
            val pager = fragment.binding?.viewPager ?: return
            pager.adapter = pagerAdapter
            // Posting delays the page switch until after this emission, once the new adapter is
            // already set on the pager.
            pager.post(
                TabPageSelector(
                    fragment,
                    currentSelectedTabPosition,
                    1
                )
            )
            // The binding is read again; if it is gone, the method returns with the adapter set
            // but no mediator attached.
            val pagerConnector = fragment.binding?.let {
                TabLayoutMediator(
                    it.tabLayout,
                    pager,
                    EpicentreUiCallbacks(tabs, 1)
                )
            } ?: return
            // The old mediator is detached before the new one is stored and attached, so only one
            // links the tab layout to the pager.
            fragment.pagerHelper?.detach()
            fragment.pagerHelper = pagerConnector
            pagerConnector.attach()
            // The tab group needs two or more non-null tabs to show, e.g. a single non-null tab
            // hides it.
            fragment.binding?.tabLayoutGrp?.isVisible = pageCount > 1
        }
    }
}
