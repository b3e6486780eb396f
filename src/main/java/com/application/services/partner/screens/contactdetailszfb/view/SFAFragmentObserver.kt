/*
 * Observes SFA initiation results for an SFAFragment, with mode choosing how a result is applied.
 * Both modes cast the value to a Resource of InitiateSFAResponse, show the loader only while
 * loading and toast the error message on failure. On success, mode 0 binds the response into the
 * fragment's views. Any other mode stores the response in the view model, toasts its message,
 * shows the resend label and starts the resend timer.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.utils.TimeConstants
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import java.util.concurrent.TimeUnit

class SFAFragmentObserver(
  val fragment: SFAFragment,
  val mode: Int,
) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null value or a non-Resource value throws at this cast; the generic type is
                // not checked, so wrong data fails only when it is read.
                val it = value as Resource<InitiateSFAResponse>

                // Visibility is set on every emission, so a SUCCESS or ERROR result hides the
                // loader shown during LOADING.
                fragment.binding?.loader?.visibility = if (it.status == Resource.Status.LOADING ) View.VISIBLE else View.GONE
                when (it.status) {
                    Resource.Status.SUCCESS ->
                        fragment.bindSFAData(fragmentBinding = fragment.binding, sfaResponse = it.data)
                    Resource.Status.ERROR ->  fragment.context?.showToast(message = it.message, toastColor = R.color.sushi_merchant_grey_800)
                    else -> {}
                }
            }
            else -> {
                val it = value as Resource<InitiateSFAResponse>
                fragment.binding?.loader?.visibility = if (it.status == Resource.Status.LOADING ) View.VISIBLE else View.GONE

                when (it.status) {
                    Resource.Status.ERROR -> fragment.context?.showToast(message = it.message, toastColor = R.color.sushi_merchant_grey_800)
                    Resource.Status.SUCCESS -> {
                        fragment.context?.showToast(message = it.data?.message, toastColor = R.color.sushi_merchant_grey_800)
                        // Replacing initiateResponse changes the hash that SFAClickHandler later
                        // reads for verification.
                        fragment.viewModel?.initiateResponse = it.data

                        fragment.binding?.tvResendCode?.visibility = View.VISIBLE
                        // The label starts at the full wait: THIRTY_SECONDS_MILLIS is converted to
                        // whole seconds and fills the string's placeholder.
                        fragment.binding?.tvResendCode?.text = AppContextHolder.mContext.resources.getString(
                            R.string.resend_otp_time_left,
                            TimeUnit.MILLISECONDS.toSeconds(
                                TimeConstants.THIRTY_SECONDS_MILLIS
                            )
                        )
                        fragment.startResendTimer()
                    }

                    else -> {}
                }
            }
        }

    }
}
