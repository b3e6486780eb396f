package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.uikit.utils.showShortToast

/**
 * The delete result of the outlet's voice instruction: on success the recorder goes back to idle, the
 * audio row is redrawn for that state and the response becomes the screen's audio info; an error shows
 * a toast.
 */
class AudioDeleteResultObserver(
    private val fragment: OutletInfoFragment
) : (Resource<LocationAudioResponse>) -> Unit {
    override fun invoke(p1: Resource<LocationAudioResponse>) {
        when (p1.status) {
            Resource.Status.SUCCESS -> {
                fragment.locationAudioViewModel.resetState()
                fragment.viewModel?.updateRecordItem(
                    fragment.listAdapter.currentList,
                    fragment.locationAudioViewModel.recordingStateData.value,
                    p1.data
                )
                fragment.viewModel?.audioInfo = p1.data
            }
            Resource.Status.ERROR -> fragment.context?.let { showShortToast(it, p1.message) }
            else -> Unit
        }
    }
}
