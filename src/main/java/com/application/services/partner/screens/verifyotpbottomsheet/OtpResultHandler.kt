package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.setTextOrHide

/**
 * Shows the OTP request and verification results the sheet's mediator carries: the loader while
 * one runs, and a failure's message under the input (the view model is told of the failure).
 * The host's action done (success) closes the sheet.
 */
internal class OtpResultHandler(private val bottomSheet: OtpVerificationBottomSheet) : (Resource<String>) -> Unit {
    override fun invoke(result: Resource<String>) {
        bottomSheet.binding?.secondRadioGroup?.visibility =
            if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        if (result.status == Resource.Status.SUCCESS) bottomSheet.dismissAllowingStateLoss()
        if (result.status == Resource.Status.ERROR) {
            bottomSheet.binding?.descriptionText?.setTextOrHide(result.message)
            bottomSheet.viewModel?.onOtpFailed(result.message)
        }
    }
}
