/*
 * Serves two callbacks through one untyped owner. OTP completion treats the owner as the
 * link-email binding and enables its link button. An activity result treats the owner as the phone
 * login fragment and fills its phone field.
 */
package com.application.services.partner.login.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.uikit.customviews.betterotp.OtpCompleteListener
import com.google.android.gms.auth.api.credentials.Credential

class IntentSenderResultCallback(private val owner: Any) : OtpCompleteListener, ActivityResultCallback<ActivityResult?> {
    override fun onCodeEntered(code: String) {
        (owner as FragmentLinkEmailVerifyBinding).btnLinkEmail.isEnabled = true
    }

    // Puts the Indian number picked from the phone number hint into the input and submits it
    override fun onActivityResult(result: ActivityResult?) {
        val fragment = owner as PhoneLoginFragment
        val credential = result?.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        credential?.id?.let {
            if (it.isNotEmpty() && it.startsWith("+91")) {
                // Keeps only what follows the prefix, so "+91" followed by ten digits leaves just
                // those ten digits, which matches the ten-digit rule applied to Indian numbers.
                val number = it.substring(it.indexOf("+91") + 3)
                fragment.binding?.etPhone?.setText(number)
                // Clicking send reuses the button's own handler instead of building an OTP request
                // here.
                fragment.binding?.btnSendOTP?.performClick()
            }
        }
    }
}
