/*
 * Routes a click to one of thirty behaviours chosen by the caseId given at construction. Values 0
 * through 28 each cast target to a specific fragment, activity, bottom sheet, binding, view holder
 * or widget config, and any other value, negative ones included, treats it as an
 * HPAppUpdateWidgetConfig. Many cases close or dismiss the target, while others forward an action
 * to its view model or listener. Every branch casts without checking, so the caller must pair each
 * caseId with a target of the matching type or the click throws ClassCastException.
 */
package com.elsavo.app.v2.offers

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.performHapticClick
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.ItemScheduleInteractor
import com.elsavo.app.v2.orderscheduling.payment.HPSchedulePaymentFragment
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.parchi.HPParchiLandingActivity
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.popup.creditpaymentbottomsheet.HPCreditPaymentBottomSheet
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.hpplus.HPPlusBottomSheet
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.popup.zplotpbottomsheet.ZPLOTPBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.searchsuggestions.searchEditText
import com.elsavo.app.v2.serviceable.CtaActionHandler
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.switchoutletbottomsheet.HPSwitchOutletBottomSheet
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.viewholders.PaymentDetailsViewHolder
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import kotlinx.coroutines.launch

// Click listener shared by several screens; caseId selects which target and action are handled.
class OffersClickDispatcher(private val target: Any, private val caseId: Int) : View.OnClickListener { override fun onClick(view: View?) { when (caseId) { 0 -> { val f = target as HpOffersFragment; f.activity?.finish() } 1 -> { val f = target as RefundJourneyPopup; f.dismiss() } 2 -> { val dialog = target as HPMediaPickerDialog; dialog.dismiss(); val listener = dialog.listener
                        // Case 2 dismisses the picker before reading its listener, and the safe
                        // call means a null listener leaves the dialog closed with no camera pick.
                        listener?.onCameraPick() }
                // Cases 3 and 4 post the same REPORT_ISSUES_EXIT_POPUP request with an empty args
                // array, so both screens leave through whatever observes redirectionLiveData
                // rather than closing themselves.
                3 -> { val f = target as HPReportIssuesItemFragment; f.viewModel.redirectionLiveData.setValue(RedirectionController.RedirectionRequest("REPORT_ISSUES_EXIT_POPUP", args = arrayOf<Any>())) }
                4 -> { val f = target as HPReportIssuesSummaryFragment; f.viewModel.redirectionLiveData.setValue(RedirectionController.RedirectionRequest("REPORT_ISSUES_EXIT_POPUP", args = arrayOf<Any>())) }
                5 -> { val p = target as HPSuccessPopup; p.dismissAndNotify() }
                // The interactor must be an ItemScheduleInteractor or the cast throws; a missing
                // cta passes a null action on, and both maps come from activityViewModel, not the
                // fragment's own view model.
                6 -> { val f = target as HPItemScheduleFragment; val vm = f.viewModel; val activityVm = f.activityViewModel; vm.handleProceedAction((vm.getInteractor() as ItemScheduleInteractor).cta?.action, activityVm.selectionMap, activityVm.sectionMap) }
                // Same shape as case 6 for the payment step: the action comes from paymentCta and
                // may be null, and both mappings are read from activityViewModel at click time.
                7 -> { val f = target as HPSchedulePaymentFragment; val vm = f.viewModel; val action = vm.paymentCta?.action; val activityVm = f.activityViewModel; vm.handleProceedAction(action, activityVm.itemScheduleMapping, activityVm.daysMapping) }
                8 -> { val f = target as HPParchiCartActivity; f.bindTopContainer(null) }
                9 -> { val f = target as HPParchiLandingActivity; f.onBackPressed() }
                10 -> { val f = target as HPCategoriesMenuPopup; f.dismiss() }
                11 -> { val f = target as UniversalListPopupBottomSheet; f.dismiss() }
                12 -> { val f = target as HPCartProductCheckPopup; f.dismiss() }
                13 -> { val f = target as HPCreditPaymentBottomSheet; f.dismiss() }
                14 -> { val f = target as HPCreditTransactionDetailsBottomSheet; f.dismiss() }
                // DISMISS goes through handlePopupAction before the sheet closes, so that handler
                // runs while the sheet is still showing; case 17 keeps the same order with
                // handleCtaClick.
                15 -> { val f = target as HPPlusBottomSheet; f.handlePopupAction(CTAAction("DISMISS")); f.dismiss() }
                16 -> { val f = target as HPReasonsBottomSheet; f.dismissAndClearAdapter() }
                17 -> { val f = target as WidgetBottomSheet; f.handleCtaClick(CTAAction("DISMISS")); f.dismiss() }
                18 -> { val f = target as ZPLOTPBottomSheet; f.dismiss() }
                // The redirection carries product_details as its only argument and the tracked
                // event names the same source.
                19 -> { val f = target as HPProductDetailsFragment; val vm = f.viewModel; vm.redirectionLiveData.setValue(RedirectionController.RedirectionRequest("SEARCH_SUGGESTION", args = arrayOf<Any>("product_details"))); vm.trackEvent("hp_search_icon_tap", mapOf("source" to "product_details")) }
                // Cases 20, 21, 23 and the final else use view with !!, so they rely on onClick
                // receiving the clicked view; here the haptic runs before the name field is
                // emptied.
                20 -> { val b = target as AddressFormBinding; view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); b.nameInput.setText("") }
                // The interactor must be an HPProductRequestIntr, and a null productRequestData
                // gives a null name.
                21 -> { val f = target as HPProductRequestFragment; view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); val vm = f.viewModel; val name = (vm.getInteractor() as HPProductRequestIntr).productRequestData?.productName
                    // A null, empty or whitespace-only name such as "  " shows the toast instead
                    // of submitting; otherwise submitProductRequest runs in viewModelScope on
                    // vm.dispatcher, tying the work to the view model's lifetime.
                    if (!name.isNullOrBlank()) { vm.viewModelScope.launch(vm.dispatcher) { vm.submitProductRequest(name) } } else { vm.toastLiveData.setValue(HPToastPOJO("Please tell us product name")) } }
                22 -> { val a = target as HPRefundDetailsActivityV2; a.onBackPressed() }
                // searchQuery is reset to an empty string before fetchSuggestions, so the fetch
                // runs for the empty query; the clear tap is tracked with null properties.
                23 -> { val a = target as HPSearchSuggestionsActivityV2; view!!.performHapticClick(); a.binding.includedListHeader.searchEditText.setText(""); a.binding.includedListHeader.searchEditText.clearFocus(); val vm = a.viewModel; vm.searchQuery = ""; vm.fetchSuggestions(); a.viewModel.trackEvent("hp_search_clear_tap", null) }
                // The manager is only set up while it is still inactive.
                24 -> { val f = target as HPServiceableFragment; when (ElsaVoManager.state) { is ElsaVoManager.ManagerState.InactiveManagerState -> { val activity = f.requireActivity(); ElsaVoManager.actionHandler = CtaActionHandler(f); ElsaVoManager.client?.onFragmentActivityAttached(activity) } is ElsaVoManager.ManagerState.ActiveManagerState -> {} } }
                25 -> { val a = target as HpSoaDownloadActivity; a.showDatePicker(false) }
                26 -> { val f = target as HPSwitchOutletBottomSheet; f.dismiss() }
                // A null pricingDetails is replaced by a new PricingDetails so the listener never
                // receives null, and a null listener drops the click.
                27 -> { val h = target as PaymentDetailsViewHolder; h.listener?.onItemClick(h.absoluteAdapterPosition, "action_info_icon_cart_summary_click", h.pricingDetails ?: PricingDetails()) }
                // The config passes itself along with the dismiss action; with no viewModel
                // attached the click does nothing.
                28 -> { val c = target as HPAeroBarWidgetConfig; c.viewModel?.onWidgetAction(c, "action_dismiss_cta_click") }
                else -> { val config = target as HPAppUpdateWidgetConfig; view!!.performHapticClick(); config.viewModel?.onWidgetAction(config, "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK") } } } }
