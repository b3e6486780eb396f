/*
 * Retry callback that ignores its data, cancels any running load job and starts getLeadListData in
 * a new job in the view model scope.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class LeadListTabRetryHandler(private val fragment: LeadListTabFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(data: NoContentViewStateData) {
        // Cancelling before loadJob is replaced means the previous load is not left running
        // without a reference.
        fragment.viewModel.loadJob?.cancel()
        fragment.viewModel.loadJob = fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.getLeadListData()
        }
    }
}
