package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.uikit.utils.showGenericToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each emitted state to the toolbar, progress view and toast; binding may be null once the
 * view is destroyed, so each access is null-safe.
 */
class LeadListDetailsTabStateCollector(val fragment: LeadListDetailsTabFragment) : FlowCollector<LeadListState> {
    override suspend fun emit(value: LeadListState) {
        fragment.binding?.toolbar?.apply {
            title = value.pageTitle
            subtitle = value.pageSubtitle
            // The listener is set again on every emission; the latest one replaces earlier ones.
            setNavigationOnClickListener {
                fragment.activity?.onBackPressed()
            }
        }
        fragment.binding?.progressView?.isVisible = value.isLoading
        // The toast is skipped when the fragment is detached and has no context.
        fragment.context?.let {
            it.showGenericToast(value.msg?.getValue())
        }
    }
}
