/*
 * Routes a click to one of many screens and views through a single View.OnClickListener, which is
 * chosen by an integer action id. The creator passes the target object and an actionId. onClick
 * switches on the id, casts target to the type that id expects, and then calls that object's
 * callbacks, view model, dismiss or navigation. The pairing of id and target type is the only
 * contract. A mismatched pair throws ClassCastException at click time, and any id not listed falls
 * through to the NPS popup branch.
 */
package com.elsavo.app.hpuikit

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.data
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView
import com.elsavo.app.hpuikit.organism.popups.HPDeliveryChargeInfoPopup
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.AppInfo
import com.elsavo.app.profile.HPDeleteAccountFragment
import com.elsavo.app.profile.HPDeletedAccountFragment
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.user.ChangePasswordActivity
import com.elsavo.app.user.updatePassword
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.backIcon
import com.elsavo.app.v2.creditonboarding.CreditTermsAndConditionsFragment
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.listing.DialogFullImageFragment
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.locationaccuracy.UpdateAddressFlagAction
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.notification.utilities.LogoutResultHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPLogoutTask
import kotlinx.coroutines.launch

/**
 * Both properties are fixed at construction, so one instance always performs the same action on
 * the same object.
 */
class TargetClickListener(val target: Any, val actionId: Int) :
    View.OnClickListener {
    /**
     * v is used only by the haptic branches 23 and else, where it is force-unwrapped. Those
     * branches need a non-null view.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The safe call leaves a null onDismiss as a no-op, which is how every optional
                // callback in this switch behaves.
                val obj = (target as OrderRatingPopup)
                obj.onDismiss?.invoke()
            }

            1 -> {
                val obj = (target as HPCartCheckoutDeliveryDetailsView)
                obj.onSeeDetailsClick?.invoke()
            }

            2 -> {
                val obj = (target as HPOrdersPayNowView)
                obj.onDefaultPaymentMethodChange?.invoke()
            }

            3 -> {
                val obj = (target as HPPlaceOrderView)
                // status must be non-null when clicked, and the current status is passed back to
                // the callback as it stands.
                obj.onStatusUpdate?.invoke(obj.status!!)
            }

            4 -> {
                val obj = (target as HPSubmitReviewView)
                // Reports the Submitting state at once, before any result is known.
                obj.onSubmitClick?.invoke(HPSubmitReviewView.SubmitStatus.Submitting)
            }

            5 -> {
                val obj = (target as HPDeliveryChargeInfoPopup)
                // The popup is dismissed before its callback runs, so the callback sees it already
                // closing. Branch 6 uses the same order.
                obj.dismiss()
                obj.onDismissAction?.invoke()
            }

            6 -> {
                val obj = (target as HPDeliverySlotsPopup)
                obj.dismiss()
                obj.onDismiss?.invoke()
            }

            7 -> {
                val obj = (target as HPDeleteAccountFragment)
                var reason: Reason? = null
                // Every item's data must be a Reason. If several are selected, the last one wins,
                // and if none is selected, null is published.
                obj.widgetItems.forEach {
                    if ((it.data as Reason).isSelected == true)
                        reason = it.data as Reason
                }
                obj.profileViewModel.reasonEvent.value = reason
            }
            8 -> {
                val fragment = (target as HPDeletedAccountFragment)
                // A detached fragment has no activity, so the click does nothing rather than
                // failing in requireActivity.
                if (fragment.activity != null) {
                    val intent = Intent(fragment.activity, HpLoginActivity::class.java)
                    fragment.requireActivity().startActivity(intent)
                    // Clears this task's whole activity stack, so back navigation cannot return to
                    // the deleted-account screens.
                    fragment.requireActivity().finishAffinity()
                }
            }

            9 -> {
                val fragment = (target as HPProfileNameFragment)
                fragment.pickContact()
            }

            10 -> {
                val fragment = (target as HPValidateOTPFragment)
                fragment.viewModel.apply {
                    // Re-publishes otpSuccessValue as it stands, and the open is tracked only when
                    // screenName is set.
                    otpSuccessEvent.value = otpSuccessValue
                    screenName?.let {
                        AnalyticsTracker.trackOpen(it)
                    }
                }
            }

            11 -> {
                val activity = target as ChangePasswordActivity
                // Submits only if both passwords are valid, new differs from old and confirm
                // matches new. Otherwise it falls through to the field errors below.
                if (AppInfo.isValidPassword(activity.oldPasswordEditText.text.toString()) && AppInfo.isValidPassword(
                        activity.newPasswordEditText.text.toString()
                    )
                ) {
                    if (activity.newPasswordEditText.text.toString() != activity.oldPasswordEditText.text.toString()) {
                        if (activity.newPasswordEditText.text.toString() == activity.confirmPasswordEditText.text.toString()) {
                            val oldPassword = activity.oldPasswordEditText.text.toString()
                            val newPassword = activity.newPasswordEditText.text.toString()
                            val conformPassword = activity.confirmPasswordEditText.text.toString()
                            // phoneNumber must be set before submitting, or this throws.
                            val mobileNo: String = activity.phoneNumber!!
                            activity.progressDialog.show()
                            // The update runs in the activity's own coroutine scope, and the
                            // progress dialog is shown first so it is visible during the call.
                            activity.launch(activity.coroutineContext) { activity.updatePassword(oldPassword, newPassword,
                                    conformPassword, mobileNo) }
                            // Returning skips the invalid-password checks below, which would find
                            // nothing after a valid submit anyway.
                            return
                        }

                        // Reached when both passwords are valid and differ but confirmation does
                        // not match, for example new "abc123" with confirm "abc124".
                        activity.confirmPasswordError.setText(activity.resources.getString(R.string.password_does_not_match))

                    } else {
                        activity.newPasswordError.setText(activity.resources.getString(R.string.password_same_as_existing))

                    }
                }
                // These checks run independently, so with both passwords invalid both error fields
                // are set in one click.
                if (!AppInfo.isValidPassword(activity.oldPasswordEditText.text.toString())) {
                    activity.oldPasswordError.setText(activity.resources.getString(R.string.invalid_password))

                }
                if (!AppInfo.isValidPassword(activity.newPasswordEditText.text.toString())) {
                    activity.newPasswordError.setText(activity.resources.getString(R.string.invalid_password))

                }


            }
            12 -> {
                val activity = target as HPCartErrorActivityV2
                activity.viewModel.dismissModal()
            }
            13 -> {
                val activity = target as HPCartActivityV3
                // Redirects to HOME with no arguments first, then refreshes this cart.
                RedirectionController.handleActivityAction(
                    activity,
                    RedirectionController.RedirectionRequest("HOME" ,
                        args = arrayOf())
                )
                activity.refreshCart()
            }
            14 -> {
                val activity = target as HPCheckoutDeliveryDetailsActivity
                activity.finish()
            }
            15 -> {
                val activity = target as HpCheckoutPaymentActivity
                activity.finish()
            }
            16 -> {
                val fragment = target as CreditPlansFragment
                // Haptic feedback fires on the binding's backIcon, not on the clicked view.
                ViewUtils2.performHapticClick( fragment.getBinding().backIcon )
                // The back press is skipped when the fragment is detached.
                fragment.activity?.onBackPressed()
            }

            17 -> {
                val fragment = target as CreditTermsAndConditionsFragment
                // Publishing true signals acceptance to observers of dataEvent.
                fragment.viewModel.dataEvent.value = true
            }

            18 -> {
                val fragment = target as HpChooseDocBottomSheet
                fragment.dismiss()
            }

            19 -> {
                val activity = target as HpFssaiDetailsActivity
                activity.viewModel.let {
                    // handleAction runs only when both primaryCta and its action are present.
                    it.primaryCta?.action?.let { it1 -> it.handleAction(it1) }
                }
            }

            20 -> {
                val activity = target as HpGstDetailsActivity
                var inputText = ""

                // The last selected item decides the text. When input is required, typed inputStr
                // is used, otherwise the option's fixed text. With nothing selected, an empty
                // string is sent.
                activity.viewModel.gstItems.forEachIndexed { _, widgetType ->
                    val data = widgetType.data as GSTInfoData
                    if (data.isSelected == true && data.isInputRequired != true) {
                        inputText = data.text ?: ""
                    } else if (data.isSelected == true && data.isInputRequired == true) {
                        inputText = data.inputStr ?: ""
                    }
                }
                // The leading -1 is passed unchanged to verifyGSTDetails together with the chosen
                // text.
                activity.viewModel.verifyGSTDetails(-1, inputText)
            }

            21 -> {
                val fragment = target as HpShopImageBottomSheet
                fragment.dismiss()
            }

            22 -> {
                val activity = target as HPFaqActivity
                activity.onBackPressed()
            }

            23 -> {
                val fragment = target as DialogFullImageFragment
                // Haptic feedback is given on the clicked view before dismissing.
                ViewUtils2.performHapticClick(v!!)
                fragment.dismiss()
            }

            24 -> {
                (target as HPLocationAddressPopup).apply {
                    // The four card views are passed yes/no pairs in this order, and the styles
                    // are applied before the flag update is dispatched.
                    applyCardStyles(
                        binding.yesMcv ,
                        binding.noMcv ,
                        binding.yesHitv ,
                        binding.noHitv
                    )
                    // Records the user's confirmation as true in the view model.
                    viewModel.dispatch(UpdateAddressFlagAction(true))
                }
            }

            25 -> {
                val activity = target as HpCurrentLocationCheckActivity
                activity.onBackPressed()
            }

            26 -> {
                val activity = target as HpMapLocationActivity
                val intent = Intent(activity, HpSearchLocationActivity::class.java)
                // The search screen's result comes back through this activity's registered
                // launcher, and no launch options are given.
                activity.activityResultLauncher.launch(intent, null)
            }

            27 -> {
                val activity = target as AppCompatActivity
                // Any AppCompatActivity can start logout, and the result is handled by
                // LogoutResultHandler.
                HPLogoutTask(activity).execute(LogoutResultHandler)
            }

            28 -> {
                val activity = target as HPNotificationSettingActivity
                activity.onBackPressed()
            }

            else -> {
                // Catches every actionId not matched above, so any other id must be paired with an
                // HPNPSPopup target.
                val popup = target as HPNPSPopup
                ViewUtils2.performHapticClick(v!!)
                popup.dismissPopup()
            }
        }
    }
}
