/*
 * Click handler for resending the OTP that runs resendOtpCoroutine in the popup view model's
 * scope, on the view model's own dispatcher.
 */
package com.elsavo.app.v2.popup

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResendOtpClickListener(private val popup: HPVerifyOTPPopup) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = popup.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            resendOtpCoroutine(viewModel)
        }
    }
}
