/*
 * Starts OTP verification when invoked, choosing the request by the screen that opened the
 * fragment. It reads the "arg_source_screen" argument and builds a request from the hash in the
 * view model's initiateResponse and the entered text. It then wraps the matching verification
 * coroutine in a LiveData and observes it with the fragment's view lifecycle. Each branch does
 * nothing when the fragment has no view model.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.screens.contactdetailszfb.viewmodel.DeleteAccountVerifyCoroutine
import com.application.services.partner.screens.contactdetailszfb.viewmodel.LogoutAllDevicesVerifyCoroutine
import com.application.services.partner.screens.contactdetailszfb.viewmodel.VerifySFACoroutine
import com.application.services.partner.screens.contactdetailszfb.viewmodel.asLiveDataBlock
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import kotlinx.coroutines.Dispatchers

class SFAClickHandler(
  private val fragment: SFAFragment,
  private val text: String?,
) : Function2<View, View, Unit> {
  override fun invoke(OTPView: View, OTPCardView: View) {
    fragment.run {
      // The argument is compared with canonical class names, so the opening screen must pass its
      // class's canonical name under this key; a null or unmatched value falls to the default
      // branch.
      when (arguments?.getString("arg_source_screen")) {

        ProfileBottomSheet::class.java.canonicalName -> {
          viewModel?.run verify@{
            // A missing hash or text becomes an empty string, so the request is still built when
            // initiation has not succeeded.
            val data = VerifySfaRequest(
              hash = initiateResponse?.sfaResults?.hash ?: "",
              otp = text ?: "",
            )
            // Logout verification runs on the IO dispatcher inside the view model's scope, and
            // SFALogoutObserver receives its results only while the fragment's view lifecycle is
            // active.
            liveData(viewModelScope.coroutineContext + Dispatchers.IO, block = LogoutAllDevicesVerifyCoroutine(data).asLiveDataBlock())
              .observe(
                viewLifecycleOwner,
                Observer(SFALogoutObserver(fragment))
              )
          }
        }

        ZFBEditContactDetailsFragment::class.java.canonicalName -> {
          viewModel?.run verify@{
            val data = VerifySfaRequest(
              hash = initiateResponse?.sfaResults?.hash ?: "",
              otp = text ?: "",
            )
            // Delete-account verification results go to SfaVerifyStateHandler.
            liveData(coroutineContext, block = DeleteAccountVerifyCoroutine(this, data))
              .observe(viewLifecycleOwner, Observer(SfaVerifyStateHandler(fragment)))
          }
        }

        else -> {
          viewModel?.run verify@{
            // Here the hash is passed as the response argument, and the results go to
            // SfaVerifyNavigationListener.
            val data = VerifySFACoroutine(
              this,
              otp = text ?: "",
              response = this.initiateResponse?.sfaResults?.hash ?: "",
            )
            liveData(coroutineContext, block = data.asLiveDataBlock())
              .observe(viewLifecycleOwner, Observer(SfaVerifyNavigationListener(fragment)))
          }
        }
      }
    }
  }
}
