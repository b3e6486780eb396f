/*
 * Handles the response that loads the recording instruction. The progress frame follows the
 * loading state, success stores the instruction and calls bindInstruction, and an error shows the
 * message as a short toast.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.uikit.utils.showShortToast

class LocationAudioStateObserver(val sheet: LocationAudioBottomSheet) : (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        val res = p1
        sheet.binding?.progressFrame?.visibility = if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (res.status) {
            Resource.Status.SUCCESS -> {
                (res.data as LocationAudioResponse?)
                    ?.data
                    ?.toBeSavedInfo
                    ?.recordAudioInstruction
                    ?.let {
                        sheet.recordInstruction = it
                        Unit
                    }
                    ?: run {
                        // Reached when any link of the data chain is null, so a response without
                        // an instruction dismisses the sheet instead of storing one.
                        sheet.dismissAllowingStateLoss()
                    }
                sheet.bindInstruction()
            }
            Resource.Status.ERROR -> {
                sheet.context?.let {
                    showShortToast(it, res.message)
                }
            }
            else -> {}
        }
    }
}
