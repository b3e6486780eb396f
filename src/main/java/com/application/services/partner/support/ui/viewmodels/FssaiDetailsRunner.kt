/*
 * Fetches FSSAI details and pushes them into the given view model's live data: loading first, then
 * curated rows and video details, or an error. Both outcomes end with updateViewState.
 */
package com.application.services.partner.support.ui.viewmodels

import android.content.Context
import com.application.services.partner.data.Resource

class FssaiDetailsRunner(
    private val viewModel: FssaiDetailsViewModel,
    private val licenseNumber: String,
    private val context: Context
) {

    suspend operator fun invoke() {
        viewModel._rvDataLiveData.value = Resource.loading()
        viewModel.repository.getFSSAIDetails().onSuccess { it ->
            viewModel.fssaiDetails = it
            // This writes through the stored reference, which is the same object later passed to
            // curateRvData, so curation sees the prefix.
            viewModel.fssaiDetails?.ticketSubjectPrefix = licenseNumber
            val currateRvData = viewModel.curateRvData(it)
            viewModel._rvDataLiveData.value = Resource.success(currateRvData)
            viewModel._videoDetailsLiveData.value = it?.videoDetails
            viewModel.updateViewState()

        }.onFailure {
            viewModel._rvDataLiveData.value = Resource.error(it.message, null)
            viewModel.updateViewState()
        }
    }
}
