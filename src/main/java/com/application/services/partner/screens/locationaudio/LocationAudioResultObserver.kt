/*
 * Reflects a submit request on the sheet. The progress frame shows only while loading. Success
 * publishes an empty audio_recorded fragment result and dismisses the sheet, and an error shows
 * the message as a short toast.
 */
package com.application.services.partner.screens.locationaudio

import android.os.Bundle
import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.uikit.utils.showShortToast

class LocationAudioResultObserver(val sheet: LocationAudioBottomSheet) : (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        val res = p1
        sheet.binding?.progressFrame?.visibility = if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (res.status) {
            Resource.Status.SUCCESS -> {
                sheet.parentFragmentManager.setFragmentResult("audio_recorded", Bundle())
                // The response's dialog is shown only when the sheet was opened without an
                // instruction argument; with one, success just publishes the result and dismisses.
                if (sheet.arguments?.getParcelable<RecordAudioInstruction>("instruction") == null) {
                    (res.data as BaseResponse?)
                        ?.dialogData
                        ?.showDialog(sheet.requireContext())
                }
                sheet.dismissAllowingStateLoss()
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
