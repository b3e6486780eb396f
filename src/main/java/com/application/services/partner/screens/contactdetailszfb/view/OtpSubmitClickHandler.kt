/*
 * Submits a completed one-time code when the continue button is clicked. The kind stored in the
 * view model's mobileNumber chooses the call: "phone" calls updateMobile and "email" calls
 * updateEmail. Each call gets the code this handler was built with and the hash from the initiate
 * response. A null or any other kind does nothing, and the match is case-sensitive.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers

class OtpSubmitClickHandler(
    private val fragment: ZFBVerifyOTPFragment,
    private val otp: String,
) : (View, View) -> Unit {
    override fun invoke(clickedView: View, itView: View) {
        val mNumber = fragment.viewModel?.mobileNumber
        when {
            mNumber.equals("phone") -> {
                fragment.viewModel?.run {
                    // The hash is empty when the response, its sfaResults or the hash itself is
                    // null.
                    val hash: String =
                        this.initiateResponse
                            ?.sfaResults
                            ?.hash
                            .orEmpty()

                    // The liveData block starts only once it is observed below and runs on the IO
                    // dispatcher under the view model's job. It emits the single call result,
                    // which only sets pbLoading. Observing with viewLifecycleOwner drops the
                    // observer together with the view.
                    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                        emit(
                            this@run.updateMobile(
                                otp = this@OtpSubmitClickHandler.otp,
                                hash = hash
                            )
                        )
                    }.observe(
                        fragment.viewLifecycleOwner,
                        Observer { resource ->
                            fragment.binding?.pbLoading?.isVisible =
                                resource.status == Resource.Status2.LOADING
                        }
                    )
                }
            }

            // This branch follows the same flow as the phone branch, through updateEmail.
            mNumber.equals("email") -> {
                fragment.viewModel?.run {
                    val hash: String =
                        this.initiateResponse
                            ?.sfaResults
                            ?.hash
                            .orEmpty()
                    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                        emit(
                            this@run.updateEmail(
                                otp = this@OtpSubmitClickHandler.otp,
                                hash = hash
                            )
                        )
                    }.observe(
                        fragment.viewLifecycleOwner,
                        Observer { resource ->
                            fragment.binding?.pbLoading?.isVisible =
                                resource.status == Resource.Status2.LOADING
                        }
                    )
                }
            }
        }
    }
}
