/*
 * Runs one of many screen actions when a view is clicked, chosen by actionCode, after casting
 * target to the type that code expects. Each listener is bound to one target and one code when it
 * is built. The code picks the branch and also fixes the type target must have, so a pair that
 * does not match throws ClassCastException on click. Codes 0 to 28 each have their own branch, and
 * any other code falls through to the else branch, which dismisses an HPReportIssuesExitPopup.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.organism.popups.HPCheckoutDeliverySlotsPopup
import com.elsavo.app.hpuikit.organism.popups.HPDeliveryChargeInfoPopup
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.AppInfo
import com.elsavo.app.profile.HPDeleteAccountFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.user.ChangePasswordActivity
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.cartv2.CartInteractor
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.CreditTermsAndConditionsFragment
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardInteractor
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestaurantSetupActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.UpdateAddressFlagAction
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCInteractor
import com.elsavo.app.v2.merchantonboarding.MerchantTCViewModel
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker

public class ViewClickHandler(val target: Any, val actionCode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionCode) {
            0 -> {
                (target as HPPlaceOrderView).onDefaultPaymentMethodChange?.invoke()
            }
            1 -> {
                // Needs a non-null clicked view, because the haptic feedback on it runs before the
                // stepper increments.
                v!!.performHapticFeedback(1)
                (target as HPStepperView).increment()
            }
            2 -> {
                val popup = target as HPCheckoutDeliverySlotsPopup
                // canProceed is compared with true, so null or false leaves the popup open and
                // skips onConfirm; when it is true, the popup is dismissed before the callback
                // runs.
                if (popup.canProceed == true) {
                    popup.dismiss()
                    popup.onConfirm?.invoke()
                }
            }
            3 -> {
                val popup = target as HPDeliveryChargeInfoPopup
                // Always dismisses, then runs the close callback only if one is set.
                popup.dismiss()
                popup.onCloseAction?.invoke()
            }
            4 -> {
                (target as HPDeleteAccountFragment).parentFragmentManager.popBackStack()
            }
            5 -> {
                (target as HPEditOutletFragment).let {
                    it.viewModel.saveOutletInfo(
                        fromOtpValidation = true
                    )
                }
            }
            6 -> {
                // Haptic feedback comes from the fragment's back icon, not the clicked view;
                // binding must be non-null, and back navigation runs only while activity is
                // non-null.
                ViewUtils2.performHapticClick(
                    (target as HPValidateOTPFragment).binding!!.backIcon
                ).also {
                    (target as HPValidateOTPFragment).activity?.onBackPressed()
                }
            }
            7 -> {
                (target as ChangePasswordActivity).finish()
            }
            8 -> {
                // Needs a non-null clicked view for the haptic click before the dialog handles its
                // own toolbar back press.
                ViewUtils2.performHapticClick(v!!).also {
                    (target as BaseHPFullScreenDialogFragment).onToolbarBackPressed()
                }
            }
            9 -> {
                // The interactor must be a CartInteractor; its stored popup is pushed through
                // popupResponseEvent to that event's observers, and the empty-cart tap is logged
                // with no parameters.
                val viewModel = (target as HPCartActivityV3).viewModel
                val popup = (viewModel.getInteractor() as CartInteractor).popup
                viewModel.popupResponseEvent.setValue(popup)
                BaseHPVM.logEvent("hp_cart_empty_cart_tap", null)
            }
            10 -> {
                (target as HPCartActivityV4).also {
                    // Redirects with the HOME request before finishing, passing the cart activity
                    // itself as the redirect's first argument.
                    RedirectionController.redirect(it, RedirectionController.RedirectionRequest("HOME"))
                    it.finishWithResult()
                }
            }
            11 -> {
                // Needs a non-null clicked view for the haptic click.
                ViewUtils2.performHapticClick(v!!)
                (target as HPPaymentFailedPopup).dismiss()
            }
            12 -> {
                // Same pattern as code 6: haptic feedback on the binding's back icon, then back
                // navigation only if the fragment has an activity.
                ViewUtils2.performHapticClick((target as CreditActivationFragment).binding.backIcon)
                    .also {
                        (target as CreditActivationFragment).activity?.onBackPressed()
                    }
            }
            13 -> {
                val creditPlansFragment = target as CreditPlansFragment
                // Shows progress first. The selected plan can be null, and an action is tracked
                // only when toJsonString returns a non-null string.
                creditPlansFragment.viewModel.isShowProgressLD.setValue(true)
                val creditPlan =
                    (creditPlansFragment.viewModel.getInteractor() as HPCreditOnboardInteractor).selectedPlan
                JsonUtils.toJsonString(creditPlan?.trackingParams)?.let {
                    AnalyticsTracker.trackAction(it)
                }
            }
            14 -> {
                val creditActivationFragment = target as CreditTermsAndConditionsFragment
                // Haptic feedback and back press are separate statements here, and the back press
                // is skipped when the fragment has no activity.
                ViewUtils2.performHapticClick(creditActivationFragment.binding.backIcon)
                creditActivationFragment.activity?.onBackPressed()
            }
            15 -> {
                val viewModel = (target as HpFssaiDetailsActivity).viewModel
                // Runs the secondary CTA's action only when both the CTA and its action are
                // non-null; otherwise the click does nothing.
                viewModel.secondaryCta?.action?.let {
                    viewModel.performCtaAction(
                        ctaAction = it
                    )
                }
            }
            // Codes 16, 17 and 18 differ only in which activity type receives the back press.
            16 -> {
                (target as HpGstDetailsActivity).onBackPressed()
            }
            17 -> {
                (target as HpPanDetailsActivity).onBackPressed()
            }
            18 -> {
                (target as HpRestaurantSetupActivity).onBackPressed()
            }
            19 -> {
                (target as HpShopImageBottomSheet).dismiss()
            }
            20 -> {
                val popup = target as HPLocationAddressPopup
                // Styles the no card and text as selected and the yes pair as the other, then
                // sends a false address flag to the view model.
                popup.applyCardStyles(
                    selectedCard = popup.binding.noMcv,
                    otherCard = popup.binding.yesMcv,
                    selectedText = popup.binding.noHitv,
                    otherText = popup.binding.yesHitv
                )
                popup.viewModel.handleAction(event = UpdateAddressFlagAction(flag = false))
            }
            21 -> {
                (target as HpMapLocationActivity).finish()
            }
            22 -> {
                (target as HpPasswordFragment).viewModel.let {
                    // Starts the OTP call with the sign_in label, then tracks a click only if
                    // otpTrackingId is set.
                    it.makeOtpCallAndOpenOtpFragment("sign_in")
                    it.otpTrackingId?.let { trackingId ->
                        AnalyticsTracker.trackClickEvent(trackingId)
                    }
                }
            }
            23 -> {
                val merchantTcFragment = target as MerchantTCFragment
                // Tracks the agree tap every time, then reads four fields from the interactor,
                // which must be a MerchantTCInteractor.
                merchantTcFragment.viewModel.trackEvent("hp_tnc_agree_tap")
                val outletId =
                    (merchantTcFragment.viewModel.getInteractor() as MerchantTCInteractor).outletId
                val phoneNo =
                    (merchantTcFragment.viewModel.getInteractor() as MerchantTCInteractor).phoneNo
                val resToken =
                    (merchantTcFragment.viewModel.getInteractor() as MerchantTCInteractor).resToken
                val email =
                    (merchantTcFragment.viewModel.getInteractor() as MerchantTCInteractor).email
                // Navigation needs an outletId that is neither null nor -1 and a resToken that is
                // not blank; a null phone or email becomes an empty string. For example, outletId
                // -1 with any token sends no event.
                if (outletId != null && outletId != -1L && !resToken.isNullOrBlank()) {
                    val event = MerchantTCViewModel.NavigationEvent.ShowOnboardingEvent(
                        outletId, phoneNo ?: "", resToken, email ?: ""
                    )
                    merchantTcFragment.viewModel.navigationEvents.setValue(event)
                }
            }
            24 -> {
                (target as HPNotificationActivity).onBackPressed()
            }
            25 -> {
                // Here target only has to be an AppCompatActivity, not one particular screen type.
                AppInfo.show(target as AppCompatActivity)
            }
            26 -> {
                (target as RefundJourneyPopup).dismiss()
            }
            27 -> {
                val hpIssueTicketDetailsFragment = target as HPIssueTicketDetailsFragment
                // Pops the host activity's fragment manager, not the parent manager that code 4
                // uses, and does nothing when the fragment is detached.
                hpIssueTicketDetailsFragment.activity?.supportFragmentManager?.popBackStack()
            }
            28 -> {
                (target as HPMediaPickerDialog).dismiss()
            }
            else -> {
                (target as HPReportIssuesExitPopup).dismiss()
            }
        }
    }
}
