/*
 * Sends one change-observer callback to one of several screens, choosing the action by the integer
 * kind fixed at construction. Each kind casts both the target and the new value to fixed types, so
 * a target or value that does not match its kind fails at the cast. Kinds 0 and 1 hold their own
 * logic: an event dismisses the full-page animation off the main thread, or a form payload updates
 * or opens a bottom-sheet form. The other kinds pass the value to a static handler on the target's
 * class, and any kind outside 0 to 6 goes to the top-up wallet handler.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

class FullPageAnimationObserver(private val target: Any, private val kind: Int) : ChangeObserver<Any?> {

    override fun onChanged(kotlinValue: Any?) {
        when (kind) {
            0 -> {
                val activity = target as FullPageAnimationActivity
                val event = kotlinValue as Event?
                // Launch only while the activity is still alive
                val activeActivity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
                if (activeActivity != null) {
                    // The coroutine runs on Dispatchers.Default combined with the activity's
                    // launchContext, so dismissIfCurrent is called off the main thread with the
                    // event and the checked activity.
                    l0.lifecycleScopeOf(activity).launch(Dispatchers.Default.plus(activity.launchContext)) {
                            activity.dismissIfCurrent(event, activeActivity) }
                }
            }
            1 -> {
                val sheet = target as GenericFormBottomSheet
                // Unlike kind 0, this cast is non-null, so a null value fails here.
                val event = kotlinValue as Event
                // A payload that is not form data is ignored, because neither branch below matches
                // a null formData.
                val formData = event.payload as? GenericFormBottomSheetData
                // A payload with updateConfig updates the current form in place and does not open
                // a new page.
                if (formData?.updateConfig != null) {
                    sheet.viewModel?.updateFormData(formData, null)
                } else if (formData != null) {
                    // Keep the current page once so it can be restored later
                    if (sheet.viewModel?.currentData?.previousData == null) {
                        val currentData = sheet.viewModel?.currentData
                        if (currentData != null) {
                            val items = sheet.viewModel?.currentData?.items
                            val button: ButtonData? = sheet.viewModel?.currentData?.bottomButton
                            // The snapshot copies only the items and the bottom button, not the
                            // other fields of the current page.
                            currentData.previousData = GenericFormBottomSheetData(items = items, bottomButton = button)
                        }
                    }
                    sheet.viewModel?.openForm(formData)
                }
            }
            2 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // A null value leaves the timer text empty, and a missing timerTextView skips the
                // update.
                fragment.timerTextView?.text = kotlinValue as String?
            }
            3 -> CreditLineWalletSignUpActivity.onSignUpViewDataChanged(target as CreditLineWalletSignUpActivity, kotlinValue as CreditLineSignUpViewData?)
            // Two branches share this line: kind 4 passes on a warning banner and kind 5 passes on
            // a toast message string.
            4 -> PaymentOptionsActivity.onWarningBanner(target as PaymentOptionsActivity, kotlinValue as WarningBanner?);5 -> MultipleEligibleFragment.showToastMessage(target as MultipleEligibleFragment, kotlinValue as String?)
            6 -> NoneEligibleFragment.setRefreshProgressVisible(target as NoneEligibleFragment, kotlinValue as kotlin.Boolean?)
            else -> TopUpWalletActivity.onDefaultFetchRequested(target as TopUpWalletActivity, kotlinValue as kotlin.Boolean?)
        }
    }
}
