/*
 * Routes a view click to one of many screen-specific actions, picked by the integer actionId fixed
 * at construction, with target as the object the action works on. onClick switches on actionId,
 * and each branch casts target to the one type that branch expects, so the pair passed to the
 * constructor must match or the cast throws ClassCastException. Most branches dismiss a popup,
 * finish or go back, or write a value into a view model event that the screen observes. A few
 * build intents for the system settings or the dialer. Each branch runs inside a run block on a
 * class's companion, and the block's result is discarded.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.elsavo.app.databinding.ItemLayoutBindingBase
import com.elsavo.app.hpuikit.utilities.performHapticClick
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPDeliveryProductsPopup
import com.elsavo.app.v2.popup.HPTPTBottomSheet
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.popup.timepicker.TimePickerBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ElsaVoManager.ManagerState
import com.elsavo.app.v2.viewholders.PaymentDetailsViewHolder
import com.elsavo.app.v2.wallet.HPWalletActivity
import com.elsavo.app.v2.wallet.HPWalletDetailActivity
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.elsavo.app.v2.wallet.amountInput
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import kotlinx.coroutines.launch

/**
 * Shared click listener; [actionId] selects which screen's handler runs on [target].
 */
class ReportIssueClickListener(private val target: Any, private val actionId: Int) :
    View.OnClickListener {

    /**
     * The view is only used by the branches that give haptic feedback, and those dereference it
     * with !!, so a null view throws there; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Delegates to the host activity's back handling, and does nothing if the fragment is
            // no longer attached to an activity.
            0 -> {
                HPReportIssuesFragment.run {
                    (target as HPReportIssuesFragment).activity?.onBackPressed()
                }
            }
            1 -> {
                HPReportIssuesItemFragment.run {
                    (target as HPReportIssuesItemFragment).let {
                        // Looks up the report item whose product id equals the interactor's
                        // selected product id, searching the interactor's list of report items.
                        val reportIssueItemInfo =
                            HPOrderDetailsInteractor.findReportIssueItemByProductId(
                                it.viewModel.interactor.selectedProductId,
                                it.viewModel.interactor.reportIssueItems
                            )
                        // This is null both when no item matches and when the matched item has no
                        // reasons.
                        val selectedItem = reportIssueItemInfo?.reasons

                        // Only a non-null reasons value is posted, so a missed lookup leaves
                        // reasonsEvent at its previous value instead of clearing it.
                        if (selectedItem != null) {
                            it.viewModel.reasonsEvent.value = selectedItem
                        }
                    }
                }
            }
            2 -> {
                HPOrderSchedulingActivity.run {
                    (target as HPOrderSchedulingActivity).let {
                        // Any null link in toolbarData, topContainer or suffixIcon makes the
                        // posted value null rather than skipping the update.
                        it.viewModel.ctaEvent.value =
                            it.viewModel.toolbarData?.topContainer?.suffixIcon
                    }
                }
            }
            3 -> {
                HPParchiImageActivity.run {
                    (target as HPParchiImageActivity).let { activity ->
                        activity.viewModel.submit(activity.viewModel.imageFile)
                    }
                }
            }
            // Turns the payment details' neftCTA into a redirection request: action type, action
            // data as JSON and tracking params as JSON. If paymentDetails or the CTA is null, the
            // first two fields become null.
            4 -> {
                HPPaymentV2Activity.run {
                    (target as HPPaymentV2Activity).let {
                        val paymentDetails = it.viewModel.interactor.paymentDetails
                        val cta = paymentDetails?.neftCTA
                        val redirectionAction = RedirectionRequest(
                            cta?.action?.actionType,
                            cta?.action?.actionData?.toJsonString(),
                            trackingParams = cta?.action?.trackingParams.toJsonString()
                        )
                        RedirectionController.handleActivityAction(it, redirectionAction)
                    }
                }
            }
            5 -> {
                HPCategoriesHomePopup.run {
                    (target as HPCategoriesHomePopup).dismiss()
                }
            }
            // The close callback fires before dismiss, while the popup is still showing.
            6 -> {
                HPCategoriesMenuPopup.run {
                    val popup = (target as HPCategoriesMenuPopup)
                    popup.listener?.onCloseClick()
                    popup.dismiss()
                }
            }
            // Order is reversed from case 6: the popup is dismissed first and onConfirm runs after
            // it.
            7 -> {
                HPConfirmationPopup.run {
                    val popup = (target as HPConfirmationPopup)
                    popup.dismiss()
                    popup.listener?.onConfirm()
                }
            }
            // Same order as case 7: dismiss, then the optional onConfirm lambda, which is skipped
            // when null.
            8 -> {
                HPDeliveryProductsPopup.run {
                    val popup = (target as HPDeliveryProductsPopup)
                    popup.dismiss()
                    popup.onConfirm?.invoke()
                }
            }
            9 -> {
                HPTPTBottomSheet.run {
                    (target as HPTPTBottomSheet).dismiss()
                }
            }
            // Chooses the update by the view model's source string. Both
            // "hp_checkout_deldet_shown" and "api_error" take the checkout path. Any other source,
            // including null, matches no branch and does nothing.
            10 -> {
                HPChangeDeliverySlotBottomSheet.run {
                    (target as HPChangeDeliverySlotBottomSheet).let {
                        val viewModel = it.viewModel
                        when (viewModel.source) {
                            "hp_checkout_deldet_shown", "api_error" -> {
                                viewModel.updateDeliverySlotCheckout()
                            }
                            "order_details" -> {
                                viewModel.updateDeliverySlotOrderDetails()
                            }
                        }
                    }
                }
            }
            // Haptic feedback runs first, then the UPI prefix flag is set to false before
            // onPayClick, so the pay handler sees the updated flag.
            11 -> {
                HPPaymentActivity.run {
                    (target as HPPaymentActivity).let {
                        v!!.performHapticClick()
                        it.viewModel.addPrefixToUPIApps(false)
                        it.viewModel.onPayClick()
                    }
                }
            }
            // handleCtaClick runs in a coroutine on the view model's own dispatcher, so onClick
            // returns before it finishes. Because it runs in viewModelScope, the work is cancelled
            // when the view model is cleared.
            12 -> {
                HPReasonsBottomSheet.run {
                    (target as HPReasonsBottomSheet).let {
                        val viewModel = it.viewModel
                        viewModel.run {
                            viewModelScope.launch(dispatcher) { handleCtaClick(viewModel) }
                        }
                    }
                }

            }
            13 -> {
                TimePickerBottomSheet.run {
                    (target as TimePickerBottomSheet).dismiss()
                }
            }
            14 -> {
                HPProductDetailsFragment.run {
                    (target as HPProductDetailsFragment).let {
                        val viewModel = it.viewModel
                        viewModel.onProductIngredientListCTAClick()
                    }
                }
            }
            // Posts a SEARCH_SUGGESTION redirection whose only argument is "product_details",
            // telling the search screen where it was opened from.
            15 -> {
                HPProductDetailsV2Fragment.run {
                    (target as HPProductDetailsV2Fragment).let {
                        it.viewModel.redirectionEvent.value =
                            RedirectionRequest(
                                "SEARCH_SUGGESTION",
                                args = arrayOf("product_details")
                            )
                    }
                }
            }
            // Resets resultEvent to null after a virtual-key haptic tap, which makes observers see
            // an empty result.
            16 -> {
                HPProductRequestFragment.run {
                    (target as HPProductRequestFragment).let {
                        v!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        it.viewModel.resultEvent.value = null
                    }
                }
            }
            // Same redirection as case 15 but with "quick_links_detail" as the argument, followed
            // by a tracking event whose source is "listing".
            17 -> {
                HPQLDetailFragment.run {
                    (target as HPQLDetailFragment).let {
                        it.viewModel.redirectionEvent.value =
                            RedirectionRequest(
                                "SEARCH_SUGGESTION",
                                args = arrayOf("quick_links_detail")
                            )
                        BaseHPVM.trackEvent(
                            "hp_search_icon_tap",
                            mapOf("source" to "listing")
                        )
                    }
                }
            }
            // Haptic feedback is requested before finish, while the view is still attached.
            18 -> {
                HPRatingActivityV2.run {
                    (target as HPRatingActivityV2).let { v!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);it.finish() }
                }
            }
            // Unlike the other branches, target here is an item layout binding, not the screen
            // itself. Both views are hidden and the tooltip flag is set, so the dismissal is
            // recorded outside the binding.
            19 -> {
                HPSearchSuggestionsActivityV2.run {
                    (target as ItemLayoutBindingBase).let {
                        it.linearLayout.isVisible = false
                        it.secondImageView.isVisible = false
                        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.searchBarModeTooltipDismissed = true
                    }
                }
            }
            // Cases 20 and 21 differ only in the fragment type and the parent view model method
            // they call: refreshHome versus reloadHome.
            20 -> {
                HPSemiServiceableFragment.run {
                    (target as HPSemiServiceableFragment).let { it.parentViewModel.refreshHome() }
                }
            }
            21 -> {
                HPServiceableFragment.run {
                    (target as HPServiceableFragment).let { it.parentViewModel.reloadHome() }
                }
            }
            // Opens the app's notification settings. Target is an AppCompatActivity even though
            // the branch is wrapped in HPServiceableFragment's companion.
            22 -> {
                HPServiceableFragment.run {
                    val activity = (target as AppCompatActivity)
                    val packageName: String = activity.packageName

                    // If building or starting the intent throws, the exception is caught and
                    // dropped, so the click simply has no visible effect.
                    try {
                        val intent = Intent()

                        when {
                            // Above API 26 (Android O), the intent uses the public settings action
                            // and package extra, and also gets FLAG_ACTIVITY_NEW_TASK.
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.O -> {
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // On exactly API 26 the intent has the same action and extra but no
                            // new-task flag.
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> {
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }

                            else -> {
                                // Below API 26 the Settings constants do not exist, so the same
                                // action is given as a literal string, with the package name and
                                // app uid passed under "app_package" and "app_uid".
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", packageName)
                                intent.putExtra("app_uid", activity.applicationInfo.uid)
                            }

                        }
                        activity.startActivity(intent);
                    } catch (e: Exception) {
                    }

                }
            }
            23 -> {
                HPUnServiceableFragment.run {
                    (target as HPUnServiceableFragment).let {
                        // The number comes from the cached config. A null config, null contactUs
                        // or blank number makes the click do nothing.
                        val phoneNumber = GetConfigTask.getConfig()?.contactUs?.phoneNo

                        if (!phoneNumber.isNullOrBlank()) {
                            val activity = it.activity
                            activity?.let { activity ->
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phoneNumber"))
                                activity.startActivity(
                                    intent
                                )
                            }
                        }
                    }
                }
            }
            // Reports the click with the holder's absolute adapter position as order, a fixed
            // label and the holder's pricing details. When those details are null, a default
            // PricingDetails() is sent.
            24 -> {
                PaymentDetailsViewHolder.run {
                    (target as PaymentDetailsViewHolder).let { holder ->
                        holder.listener?.onItemClick(
                            order = holder.absoluteAdapterPosition,
                            label = "action_info_icon_cart_summary_click",
                            data = holder.pricingDetails ?: PricingDetails()
                        )
                    }
                }
            }
            // The wallet is reloaded only when the trimmed amount field holds text; empty or
            // whitespace-only input does nothing.
            25 -> {
                HPWalletDetailActivity.run {
                    with(target as HPWalletDetailActivity) {
                        if (binding.amountInput.text.toString().trim().isNotBlank()) {
                            viewModel.loadWallet(false)
                        }
                    }
                }
            }
            // The result depends on the manager state. When inactive, the host activity is
            // finished. When active, the user goes home: by a HOME redirection if the fragment
            // sits in HPWalletActivity, or else by selecting the home tab in the tabs view model.
            26 -> {
                HPWalletFragment.run {
                    (target as HPWalletFragment).let {
                        when (ElsaVoManager.state) {
                            is ManagerState.InactiveManagerState -> {
                                it.activity?.finish()
                            }

                            is ManagerState.ActiveManagerState -> {
                                if (it.activity is HPWalletActivity) {
                                    RedirectionController.handleFragmentAction(it, RedirectionRequest("HOME"))
                                } else {
                                    it.tabsViewModel.selectTab(HPTabsInteractor.Tab.HomeTab::class)
                                }

                            }
                        }
                    }
                }
            }
            27 -> {
                WalletActivityV2.run {
                    (target as WalletActivityV2).let { activity ->
                        val amount = activity.binding.amountInput.text.toString().trim()
                        // The amount is trimmed before checking. For example, input " 250 "
                        // recharges 250.0; non-numeric input does nothing.
                        if (amount.isNotBlank()) {
                            amount.toDoubleOrNull()?.let { activity.viewModel.walletRechargeOrder(it) }
                        }
                    }
                }
            }
            // Reloads the web page activity's content.
            28 -> {
                HPWebPageActivity.run {
                    (target as HPWebPageActivity).refresh()
                }
            }
            else -> {
                // Every actionId outside 0 to 28, including negatives, reaches this branch, so
                // target must then be an HPWebPageFragment. Back handling is skipped if the
                // fragment is detached.
                HPWebPageFragment.run {
                    (target as HPWebPageFragment).let {
                        it.activity?.onBackPressed()
                    }
                }
            }
        }
    }
}
