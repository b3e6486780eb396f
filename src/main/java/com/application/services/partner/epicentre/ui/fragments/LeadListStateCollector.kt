/*
 * Renders each emitted LeadListState into LeadListFragment: list content, the refresh spinner, the
 * toolbar title and visibility, and a toast message.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.uikit.utils.showGenericToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that renders LeadListState into LeadListFragment's views.
 */
class LeadListStateCollector(
    private val leadListFragment: LeadListFragment
) : FlowCollector<LeadListState> {
    override suspend fun emit(value: LeadListState) {
        val fragment = leadListFragment
        // A non-empty filterList takes precedence over uiList; for example, 3 filtered items are
        // shown as they are, while an empty filterList shows uiList instead.
        fragment.listAdapter.submitList(value.filterList.takeIf { it.isNotEmpty() } ?: value.uiList)
        val binding = fragment.binding
        binding?.swipeRefresh?.isRefreshing = value.isLoading
        binding?.toolbar?.title = value.pageTitle
        // Visibility follows the fragment's showToolbar flag, not the state.
        binding?.toolbar?.visibility = if (fragment.showToolbar) View.VISIBLE else View.GONE
        // No toast is attempted while the fragment has no context.
        fragment.context?.let {
            it.showGenericToast(value.msg?.getContentIfNotHandled())
        }
    }
}
