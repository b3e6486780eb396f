/*
 * Applies each emitted lead list state to the fragment's adapter, swipe refresh, toolbar, bottom
 * action button and toast.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.showGenericToast
import kotlinx.coroutines.flow.FlowCollector

class LeadListDriveStateCollector(private val fragment: LeadListDriveResponseUserInputFragment) : FlowCollector<LeadListState> {
    override suspend fun emit(value: LeadListState) {
        // filterList is shown when it has items; otherwise uiList is shown.
        fragment.adapter.value.submitList(value.filterList.takeIf { it.isNotEmpty() } ?: value.uiList)
        fragment.binding?.apply {
            swipeRefresh.isRefreshing = value.isLoading
            toolbar.title = value.pageTitle
            toolbar.subtitle = value.pageSubtitle
            // Toolbar visibility follows the fragment's showToolbar flag rather than the state, so
            // the title and subtitle are still set while the toolbar is hidden.
            toolbar.visibility = if (fragment.showToolbar.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            actionButton.bindButton(value.primaryBtn)
            // The button group is visible only when the state carries a primary button.
            bottomButtonGroup.visibility = if (value.primaryBtn == null) View.GONE else View.VISIBLE
        }
        // Called on every emission, with msg's value possibly null.
        fragment.context?.showGenericToast(value.msg?.getValue())
    }
}
