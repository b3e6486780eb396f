/*
 * On a tap of the phone field, launches the phone-number hint picker once per view model, and
 * otherwise posts a focus runnable after a 300 ms delay. A null view model also falls to the
 * delayed focus path.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.splitinstall.l0

class EditTextFocusListener(val fragment: PhoneLoginFragment) : Function2<View, View, Unit> {
    override fun invoke(v: View, p: View) {
        if (fragment.viewModel?.let { !it.hintRequested } == true) {
            try {
                PhoneLoginFragment.createHintPickerIntent(fragment).intentSender?.let { intentSender ->
                    val request = IntentSenderRequest.Builder(intentSender).build()
                    fragment.intentSenderLauncher.launch(request, null)
                    // The flag is set only after a launch, so a null intent sender or a thrown
                    // exception lets the next tap try the picker again.
                    fragment.viewModel?.apply {
                        hintRequested = true
                    }
                }
            } catch (ex: Exception) {
                l0.J("MerchantLogger", "Error occured", ex)
            }
        } else {
            fragment.view?.postDelayed(PhoneLoginFocusRunnable(fragment), 300L)
        }
    }
}
