/*
 * Observer for the location audio fetch that moves the outlet info fragment into its empty, filled
 * or error state. A success with a body hides the loader and passes the adapter's current list,
 * the recording state and the response to the view model, which rebuilds the list. A success
 * without a body shows the empty state instead.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.uikit.utils.showShortToast

class OutletInfoStateHandler(
    private val fragment: OutletInfoFragment
) : (Resource<Any>) -> Unit {
    override fun invoke(p1: Resource<Any>) {
        when (p1.status) {
            Resource.Status.SUCCESS -> {
                // data must be a LocationAudioResponse or null; any other type throws
                // ClassCastException.
                val response = p1.data as LocationAudioResponse?
                if (response?.data == null) {
                    fragment.onEmptyResponse()
                    fragment.loadingHelper.hideLoading()
                } else {
                    fragment.loadingHelper.hideLoading()
                    // When viewModel is null, the loader is still hidden but the list is not
                    // updated.
                    fragment.viewModel?.let { audioViewModel ->
                        val items = fragment.listAdapter.currentList
                        audioViewModel.updateList(
                            items = items,
                            workflowType = fragment.locationAudioViewModel.recordingStateData.value,
                            response = response
                        )
                    }
                }
            }
            // ERROR only shows a toast and leaves the loader as it was; LOADING and any other
            // status do nothing.
            Resource.Status.ERROR -> {
                fragment.context?.let { showShortToast(it, p1.message) }
            }
            else -> Unit
        }
    }
}
