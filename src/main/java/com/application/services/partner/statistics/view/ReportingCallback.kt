/*
 * One callback object serves three listener interfaces, and target must match whichever one is in
 * use. A swipe refresh reloads data according to kind, tab configuration reads titles from
 * HeaderTabsRvData, and a fragment result feeds a DownloadReportingFragment's view model.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData
import com.application.services.partner.utils.bundleToMap
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import lorvabex.fragment.ReportingFragment
import lorvabex.pages.download.reporting.DownloadReportingFragment
import lorvabex.pages.download.reporting.ValueSelectionDisplayMapAction
import kotlinx.coroutines.Dispatchers

class ReportingCallback(private val target: Any, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    FragmentResultListener {
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val fragment = target as DeliveredOrdersDetailsFragment
                // Only tabs 1 and 2 reload, for delivered and rejected orders; any other selected
                // index makes the refresh do nothing.
                when (fragment.mViewModel.selectedTabIndex) {
                    1 -> fragment.mViewModel.loadDeliveredOrderDetails()
                    2 -> fragment.mViewModel.loadRejectedOrderDetails()
                }
            }

            else -> {
                val fragment = target as ReportingFragment
                // Refetches with the view model's current dates, report id and filters, so a pull
                // to refresh repeats the last query.
                fragment.fetchReportingData(
                    startDate = fragment.viewModel?.startDate,
                    endDate = fragment.viewModel?.endDate,
                    reportingId = fragment.viewModel?.reportingId,
                    filterParams = fragment.viewModel?.filterParams,
                    selectedFilterItems = fragment.viewModel?.selectedFilterItems
                )
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val data = (target as HeaderTabsRvData)
        // The position indexes tabTitles directly, and a null title list leaves the tab text null.
        tab.text = data.tabTitles?.get(position)
    }

    override fun onFragmentResult(requestKey: String, resultBundle: Bundle) {
        val fragment = target as DownloadReportingFragment
        val viewModel = fragment.viewModel
        val filterParams = resultBundle.bundleToMap()
        // The bundle is turned into a map on the calling thread. ValueSelectionDisplayMapAction is
        // then built on the Default dispatcher inside viewModelScope, which cancels it when the
        // view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            ValueSelectionDisplayMapAction(
                viewModel,
                displayMap = filterParams
            )
        }
    }
}
