/*
 * Routes a view's click to one screen-specific handler, chosen by an integer action code that is
 * fixed when the listener is built. The caller must pair each code with a target of the matching
 * type, because every branch casts target to that type and a mismatch throws ClassCastException on
 * click. Most branches then call the target's view model or close its screen. Several also trigger
 * haptic feedback or log an analytics event. The listener holds no state of its own beyond the
 * target and the code.
 */
package com.elsavo.app.hpuikit.utilities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elsavo.app.v2.adapter.data
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.model.AppInfo
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPEditProfileFragment
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.user.CreditNoteDetailActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.cartv4.HPCartV4Interactor
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.checkout.apiCallAndCloseDialog
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.checkout.RupifiWebViewActivity
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditonboarding.getOtpForValidationCoroutine
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.merchantonboarding.MerchantPromotionFragment
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.launch

/**
 * Shared [View.OnClickListener]; [action] selects which screen's click handling runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Runs on every click, so a branch has no memory of earlier clicks and relies only on the
     * target's current fields.
     */
    override fun onClick(v: View) {
        // Codes 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls through to the report-issues exit popup branch at the end.
        when (action) {
            // The function-type cast checks only that target is a one-argument function, not its
            // parameter types. Haptic feedback plays before the wrapped callback runs.
            0 -> { val fn = target as (View) -> Unit; ViewUtils2.performHapticClick(v); fn(v) }
            // Profile fragments
            1 -> (target as HPEditOutletFragment).viewModel.updateDetails(isOutletUpdate = true)
            2 -> (target as HPEditProfileFragment).viewModel.emitContactData("profile", null, null, false)
            3 -> (target as HPProfileNameFragment).viewModel.onSendOTPClick()
            4 -> {
                val fragment = target as HPValidateOTPFragment
                // When canResendOtp is false the click does nothing, so repeated taps cannot
                // resend until the fragment allows it.
                if (fragment.canResendOtp) {
                    fragment.viewModel.onResendOTPClick()
                }
            }
            // Referral / Credit
            5 -> (target as HPReferralActivity).onBackPressed()
            6 -> (target as CreditNoteDetailActivity).onBackPressed()
            // Cart (v4)
            7 -> {
                val viewModel = (target as HPCartActivityV4).viewModel
                // The interactor is cast to the v4 cart interactor, so this code only works with
                // that interactor in place. It supplies the prebuilt empty-cart popup.
                val popup = (viewModel.interactor as HPCartV4Interactor).emptyCartPopup
                // The popup is only published through showPopupEvent here, and the analytics event
                // is logged after that.
                viewModel.showPopupEvent.value = popup
                BaseHPVM.logEvent("hp_cart_empty_cart_tap", null)
            }
            // COD / Payment popups
            8 -> { val popup = target as HPCODInfoPopup; popup.lifecycleScope.launch(popup.coroutineContext) { popup.apiCallAndCloseDialog() } }
            9 -> {
                val popup = target as HPPaymentFailedPopup
                ViewUtils2.performHapticClick(v)
                // Retry is skipped when no listener is set, but the popup is dismissed either way,
                // and always after onRetry returns.
                popup.listener?.onRetry()
                popup.dismiss()
            }
            10 -> (target as RupifiWebViewActivity).onBackPressed()
            // Credit onboarding
            11 -> {
                val fragment = target as CreditActivationFragment
                // A disabled resend ignores the click entirely, so the loading flag is not raised.
                if (fragment.resendEnabled) {
                    val viewModel = fragment.viewModel
                    // The loading flag is set right away, before the OTP coroutine starts. The
                    // coroutine belongs to viewModelScope, so it is cancelled with the view model
                    // rather than the fragment.
                    viewModel.loadingEvent.value = true
                    viewModel.viewModelScope.launch { viewModel.getOtpForValidationCoroutine() }
                }
            }
            // The safe call makes this a no-op when the fragment is no longer attached to an
            // activity.
            12 -> (target as HPCreditPaymentFragment).activity?.finish()
            // Documents
            13 -> {
                val sheet = target as HpChooseDocBottomSheet
                // The first selected FSSAI document, if any, is handed back to the parent
                val data = sheet.widgets.map { it.data }
                    .filterIsInstance<DocumentFssaiData>()
                    .firstOrNull { it.isSelected == true }
                // For widget data [other, FSSAI(isSelected=false), FSSAI(isSelected=true)], the
                // third item is sent back. If none is selected, no result is posted, but the sheet
                // is still dismissed.
                if (data != null) {
                    sheet.parentFragmentManager.setFragmentResult(
                        "fragment_fssai_result_request_key",
                        Bundle().apply { putParcelable("fragment_fssai_result_data_key", data) }
                    )
                }
                sheet.dismiss()
            }
            14 -> {
                val viewModel = (target as HpGstDetailsActivity).viewModel
                // Nothing happens when either the CTA or its action is null.
                viewModel.cta?.action?.let { viewModel.handleCTAAction(it) }
            }
            15 -> (target as HpUploadDetailsActivity).viewModel.completeOnboarding()
            // Listing / Location
            16 -> (target as HPListingFragment).activity?.finish()
            17 -> (target as HPLocationAddressPopup).dismiss()
            18 -> {
                val activity = target as HpCurrentLocationCheckActivity
                // The previous choice is cleared before the permission request, so the screen
                // starts without a selection.
                activity.selectedLocation = null
                activity.locationUtility.permissionLauncher.launch(
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                    null
                )
            }
            19 -> {
                val activity = target as HpMapLocationActivity
                val viewModel = activity.viewModel
                // The earlier address and place are cleared first, so a fresh lookup never shows a
                // stale selection.
                viewModel.selectedAddress = null
                viewModel.selectedPlace = null
                val latitude = viewModel.latitude
                if (latitude != null) {
                    val longitude = viewModel.longitude
                    if (longitude != null) {
                        // Both coordinates must be known to fetch directly, and the return skips
                        // the permission request. With only latitude known, the code falls through
                        // to that request.
                        viewModel.fetchAddress(latitude, longitude, true)
                        return
                    }
                }
                // No known coordinates yet: ask for location permission
                activity.locationUtility.permissionLauncher.launch(
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                    null
                )
            }
            20 -> (target as HpSearchLocationActivity).finish()
            // Login
            21 -> {
                val activity = target as HpLoginActivity
                // Surrounding whitespace is trimmed, so "  9876543210 " is validated as
                // "9876543210". Null text gives null and shows the error.
                val phone = activity.binding.phoneNoEt.text?.trim()?.toString()
                if (phone != null && !phone.isBlank() && HpLoginActivity.isValidPhoneNumber(phone)) {
                    // The keyboard is hidden only on the valid path, so it stays open while the
                    // error is shown.
                    AppInfo.hideKeyboard(activity)
                    activity.viewModel.verifyUser(phone)
                } else {
                    activity.showError(activity.getString(R.string.please_enter_a_valid_phone_number))
                }
            }
            22 -> (target as HpPasswordFragment).requireActivity().onBackPressed()
            23 -> (target as HpResetPasswordFragment).requireActivity().onBackPressed()
            // Merchant onboarding
            24 -> {
                val fragment = target as MerchantPromotionFragment
                // The event is reset to null before the analytics call. The tap is tracked with
                // the onboarded-screen label.
                fragment.viewModel.startBuyingEvent.value = null
                AnalyticsTracker.trackEvent("hp_start_buying_tap", arrayOf("on_boarded_screen"))
            }
            // Notifications / NPS
            25 -> {
                val activity = target as HPNotificationActivity
                // An explicit intent opens the notification settings screen on top of the
                // notification list.
                activity.startActivity(Intent(activity, HPNotificationSettingActivity::class.java))
            }
            26 -> {
                val fragment = target as HPNPSFragment
                // The haptic plays even when the fragment is detached and activity is null, in
                // which case back is skipped.
                ViewUtils2.performHapticClick(v)
                fragment.activity?.onBackPressed()
            }
            // Orders / Refunds
            27 -> (target as RefundJourneyPopup).dismiss()
            28 -> (target as HPIssueTicketDetailsFragment).onUpdateClick()
            else -> {
                val popup = target as HPReportIssuesExitPopup
                // The popup is dismissed before exitEvent is reset to null, so that change happens
                // after the dialog starts closing.
                popup.dismiss()
                popup.viewModel.exitEvent.value = null
            }
        }
    }
}
