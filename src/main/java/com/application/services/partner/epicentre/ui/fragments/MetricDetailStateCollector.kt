/*
 * Pushes each MetricDetailState into the metric detail fragment: uiList to snippetAdapter,
 * isLoading to the swipe refresh spinner, the page title, an error toast, and the no-content
 * view's state.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.epicentre.states.MetricDetailState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class MetricDetailStateCollector(private val fragment: MetricDetailFragment) : FlowCollector<MetricDetailState> {
    override suspend fun emit(value: MetricDetailState) {
        with(fragment) {
            snippetAdapter.submitList(value.uiList)
            binding?.swipeRefresh?.isRefreshing = value.isLoading
            binding?.toolbar?.title = value.pageTitle
            context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
            // Each emission hands ncvData a new MetricDetailRetryHandler, so a retry from this
            // view calls fetchData on the view model.
            binding?.noContentView?.setStateData(value.ncvData, MetricDetailRetryHandler(this))
        }
    }
}
