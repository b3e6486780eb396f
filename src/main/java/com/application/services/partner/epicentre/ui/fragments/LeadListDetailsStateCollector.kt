/*
 * Draws each emitted LeadListState on the details fragment: the list goes to the adapter, loading
 * drives the refresh spinner, and the toolbar and a toast are updated.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.uikit.utils.showGenericToast
import kotlinx.coroutines.flow.FlowCollector

class LeadListDetailsStateCollector(
    private val fragment: LeadListDetailsFragment,
) : FlowCollector<LeadListState> {
    override suspend fun emit(value: LeadListState) {
        // A non-empty filter list takes priority; an empty one falls back to the full uiList.
        fragment.adapter.submitList(value.filterList.takeIf { it.isNotEmpty() } ?: value.uiList)

        fragment.binding?.let {
            it.swipeRefresh.isRefreshing = value.isLoading
        }

        fragment.binding?.toolbar?.title = value.pageTitle
        fragment.binding?.toolbar?.subtitle = value.pageSubtitle
        fragment.binding?.toolbar?.isVisible = fragment.showToolbar

        // Skipped when the fragment has no context, for example while it is detached.
        fragment.context?.let {
            it.showGenericToast(value.msg?.getValue())
        }
    }

}
