package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.databinding.BottomSheetProfileBinding
import com.application.services.partner.databinding.FragmentZfbeditcontactdetailsBinding
import com.application.services.partner.databinding.FragmentZfbverifyotpBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/*
 * The ZFB screens' views under the names their helpers read: the edit screen's save button
 * (NameChangeEnabler), the OTP screen's countdown text and resend button (ZFBResendOtpTimer), the
 * profile sheet's progress overlay (ContactDetailsStateObserver).
 */

val FragmentZfbeditcontactdetailsBinding.primaryButton: SushiButton
    get() = btnSave

// The edit screen's progress overlay, as its SFA observer names it.
val FragmentZfbeditcontactdetailsBinding.frameContainer: View
    get() = progressLayout

val FragmentZfbverifyotpBinding.timerText: SushiTextView
    get() = tvResendCode

val FragmentZfbverifyotpBinding.resendText: SushiButton
    get() = btnResendOTP

val BottomSheetProfileBinding.progressContainer: FrameLayout
    get() = progressLayout
