/*
 * One click listener serves many screens. It stores a target object and an integer action id, and
 * onClick switches on the id, casts the target to the type that id expects and runs that screen's
 * click behaviour on it. Only the code that builds the dispatcher keeps each id matched to its
 * target type; a mismatched pair fails with a ClassCastException when the click happens, not when
 * the listener is created. Ids 0 to 28 each have a branch, and any other id falls through to the
 * last branch, which expects an HPOrderSchedulingSettingsFragment. Most branches call the target's
 * view model, start a coroutine, dismiss a dialog or close the activity.
 */
package com.elsavo.app.profilev2

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.manageoutlet.PanDateSetListener
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.databinding.SearchBarBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.app.v2.beans.SelectPlanData
import com.elsavo.app.v2.checkout.apiCallAndCloseDialog
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardInteractor
import com.elsavo.app.v2.creditonboarding.validateOtpCoroutine
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestPersonalDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.exotel.ExotelContainerActivity
import com.elsavo.app.v2.exotel.ExotelRequestCoroutine
import com.elsavo.app.v2.hpplus.HPPlusLandingActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopupVM
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationUpdateAddressHandler
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.HPAccountActivity
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.proceedReportIssues
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.orderscheduling.settings.HPOrderSchedulingSettingsFragment
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * target is typed Any so one class can wrap fragments, activities, dialogs and view bindings
 * alike; actionId alone decides which branch runs and therefore which concrete type target must
 * be.
 */
class ViewClickDispatcher(val target: Any, val actionId: Int) :
    View.OnClickListener {
    /**
     * The clicked view may be null by signature, but only the haptic branches 2 and 20 read it,
     * and they assert it is non-null with !!; every other branch ignores v.
     */
    override fun onClick(v: View?) {
        val tVal = target
        val aVal = actionId
        when (aVal) {
            0 -> {
                with(tVal as HPValidateOTPFragment) {

                    // The OTP is read from the fragment's otpText at click time, so whatever the
                    // user has typed at that moment is what gets submitted.
                    viewModel.onSubmitOTPClick(otpText)
                }

            }
            1 -> {
                with(tVal as HPCODInfoPopup) {

                    // apiCallAndCloseDialog runs inside a coroutine started on the popup's
                    // lifecycleScope with the coroutineContext in scope there, rather than
                    // directly in the click callback.
                    lifecycleScope.launch(coroutineContext) { apiCallAndCloseDialog() }


                }
            }
            2 -> {
                with(tVal as HPPaymentFailedPopup) {

                    // Haptic feedback comes first, then the listener is told about the close
                    // before the dialog is dismissed; with no listener set, the click only
                    // dismisses.
                    ViewUtils2.performHapticClick(v!!)
                    listener?.onClose()
                    dismiss()
                }
            }
            3 -> {
                with(tVal as CreditActivationFragment) {

                    // The request carries the purpose "enable_credit", the typed OTP and the
                    // selected plan's id; the interactor must be an HPCreditOnboardInteractor or
                    // the cast throws, and planId is null when no plan is selected.
                    val body = PostOtpRequestBody(
                        "enable_credit",
                        otpText,
                        SelectPlanData(
                            (viewModel.interactor as HPCreditOnboardInteractor).selectedPlan?.planId
                        )
                    )
                    // Validation runs in viewModelScope, so it is tied to the view model's
                    // lifetime rather than the fragment's view.
                    viewModel.viewModelScope.launch { viewModel.validateOtpCoroutine(body) }


                }
            }
            4 -> {
                with(tVal as HpChooseDocBottomSheet) {

                    dismiss() // Close the bottom sheet
                }
            }
            5 -> {
                with(tVal as HpPanDetailsActivity) {

                    // Create a calendar instance and get the current date
                    val calendar = Calendar.getInstance()
                    // Today's date becomes the picker's initial selection; Calendar.MONTH is
                    // zero-based (March gives 2), which is the form DatePickerDialog expects.
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)


                    // Create a DatePickerDialog with your own style

                    val datePickerDialog = DatePickerDialog(
                        this,
                        R.style.DatePickerDialogTheme,
                        PanDateSetListener(
                            1, calendar, this
                        ),
                        year, month, day
                    )


                    // Ensure future dates are disabled
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis() + 1000

                    // Show the DatePickerDialog
                    datePickerDialog.show()
                }

            }
            6 -> {
                with(tVal as HpRestPersonalDetailsActivity) {

                    onBackPressed() // handle back navigation for this activity
                }
            }
            7 -> {
                with(tVal as HpUploadDetailsActivity) {

                    onBackPressed() // handle back navigation for this activity
                }
            }
            8 -> {
                with(tVal as ExotelContainerActivity) {

                    exotelViewModel.apply {

                        // The phone number is taken from the input field as typed, and the order
                        // number is null when actionData is absent.
                        val phoneNumber = binding.phoneInput.text.toString()
                        val orderNumber = actionData?.orderNumber

                        // The Exotel request is started on ioDispatcher in the view model's scope,
                        // with both values captured before launch.
                        viewModelScope.launch(ioDispatcher) {
                            ExotelRequestCoroutine(phoneNumber, orderNumber)
                        }
                    }
                }
            }
            9 -> {
                with(tVal as HPPlusLandingActivity) {

                    onBackPressed()
                }
            }
            10 -> {
                with(tVal as HPListingFragment) {

                    viewModel.updateScrollPosition()
                }
            }
            11 -> {
                with(tVal as HPLocationAddressPopup) {

                    viewModel.apply {
                        // The address update is only sent when a pending address exists; otherwise
                        // the click has no effect.
                        if (pendingAddress != null)
                            updateAddress()

                    }
                }
            }
            12 -> {
                with(tVal as HpCurrentLocationCheckActivity) {

                    // Tracking params are serialized to JSON and tracked only when both the CTA
                    // and its params are present; the search screen opens in either case.
                    val trackingCTA = ctaAction?.trackingParams?.toJson()
                    trackingCTA?.let { AnalyticsTracker.trackAction(it) }
                    val intent = Intent(this, HpSearchLocationActivity::class.java)
                    // Launching through searchLauncher instead of startActivity routes the search
                    // screen's result back to the callback registered on this activity.
                    searchLauncher.launch(intent)
                }
            }
            13 -> {
                with(tVal as HpMapLocationActivity) {

                    // The view model's action string picks the flow; the
                    // "GET_RES_LOCATION_DETAILS" branch and the else branch do the same thing, and
                    // only "ADD_LOCATION_SIGN_UP" takes a different path.
                    when (viewModel.action) {
                        // open the address popup
                        "GET_RES_LOCATION_DETAILS" -> {
                            // Floor options come from the remote config; when they are missing, a
                            // "Please retry" toast is posted and onClick returns without opening
                            // the popup.
                            val floors = GetConfigTask.getConfig()?.locationMeta?.floors
                            if (floors == null) {
                                viewModel.toastEvent.setValue(HPToastPOJO("Please retry"))
                                return
                            }
                            viewModel.resultEvent.setValue(
                                HPLocationAddressPopup.newInstance(
                                    addressId = viewModel.addressId,
                                    latitude = viewModel.latitude?.toDouble() ?: 0.0,
                                    longitude = viewModel.longitude ?: 0.0,
                                    outletId = viewModel.outletId ?: 0,
                                    floors = floors,
                                    flatNumber = viewModel.flatNumber,
                                    towerName = viewModel.towerName,
                                    floorId = viewModel.floorId ?: 0,
                                    areaId = viewModel.areaId ?: 0,
                                    towerId = viewModel.towerId ?: 0,
                                    address = viewModel.action,
                                    successTypeToPurchaseChecker = viewModel.extraText
                                )
                            )
                        }
                        "ADD_LOCATION_SIGN_UP" -> {
                            // Sign-up flow: skip the address-details popup and hand the
                            // pending update built from the map-selected coordinates to the handler.
                            val updateHandler = HpMapLocationUpdateAddressHandler(viewModel)
                            // A new update is built on every click from the current fields, so
                            // later clicks send the latest location and details.
                            val pending = HPLocationAddressPopupVM.UpdateAddressPOJO(
                                    latitude = viewModel.latitude,
                                    longitude = viewModel.longitude,
                                    shopId = viewModel.outletId?.takeIf { it != 0 },
                                    addressType = if ((viewModel.outletId ?: 0) != 0)
                                        "outlet_update" else null,
                                    addressId = viewModel.addressId,
                                    flatNumber = viewModel.flatNumber,
                                    towerName = viewModel.towerName,
                                    areaId = viewModel.areaId,
                                    towerId = viewModel.towerId,
                                    floorId = viewModel.floorId,
                                    address = viewModel.action
                                )
                            // The pending update is stored before the handler runs, so the handler
                            // and the view model see the same object.
                            viewModel.pendingUpdate = pending
                            // With outletId 42 the update carries shopId 42 and addressType
                            // "outlet_update"; with outletId 0 or null, both shopId and
                            // addressType are null.
                            updateHandler.invoke(pending)
                        }
                        else -> {
                            // Every action other than sign-up, including a null action, takes this
                            // path, with the same missing-floors toast and early return as the
                            // first branch.
                            val floors = GetConfigTask.getConfig()?.locationMeta?.floors
                            if (floors == null) {
                                viewModel.toastEvent.setValue(HPToastPOJO("Please retry"))
                                return
                            }
                            viewModel.resultEvent.setValue(
                                HPLocationAddressPopup.newInstance(
                                    addressId = viewModel.addressId,
                                    latitude = viewModel.latitude?.toDouble() ?: 0.0,
                                    longitude = viewModel.longitude ?: 0.0,
                                    outletId = viewModel.outletId ?: 0,
                                    floors = floors,
                                    flatNumber = viewModel.flatNumber,
                                    towerName = viewModel.towerName,
                                    floorId = viewModel.floorId ?: 0,
                                    areaId = viewModel.areaId ?: 0,
                                    towerId = viewModel.towerId ?: 0,
                                    address = viewModel.action,
                                    successTypeToPurchaseChecker = viewModel.extraText
                                )
                            )
                        }
                    }
                }
            }
            14 -> {
                with(tVal as SearchBarBinding) {

                    // Clearing sets the search field to an empty string rather than resetting any
                    // other search state.
                    searchInput.setText("") // Clear the text
                }
            }
            15 -> {
                with(tVal as HpPasswordFragment) {

                    viewModel.apply {
                        // The OTP request is made with purpose "forgot_password", and the
                        // screen-open event is tracked only when screenName is set.
                        makeOtpCallAndOpenOtpFragment("forgot_password")
                        screenName?.let {
                            AnalyticsTracker.trackOpen(it)
                        }
                    }
                }
            }
            16 -> {
                with(tVal as HpReferralActivityV2) {

                    // finishAffinity closes this activity together with the activities below it in
                    // the task that share its affinity.
                    finishAffinity()

                }
            }
            17 -> {
                with(tVal as MerchantTCFragment) {

                    // requireActivity throws if the fragment is not attached; lastActivity is
                    // cleared before eventCallback is notified with the host activity, and nothing
                    // is notified when no callback is set.
                    val activity = requireActivity()
                    ElsaVoManager.lastActivity = null
                    ElsaVoManager.eventCallback?.onFragmentActivityAttached(activity)

                }
            }
            18 -> {
                with(tVal as HPAccountActivity) {

                    finish()
                }
            }
            19 -> {
                with(tVal as HPNotificationActivity) {

                    finish()
                }
            }
            20 -> {
                with(tVal as HPNPSFragment) {

                    // Haptic feedback is given before the NPS feedback is submitted.
                    ViewUtils2.performHapticClick(v!!)
                    viewModel.submitNPSFeedback()
                }
            }
            21 -> {
                with(tVal as HPOrderDetailsFragment) {

                    // Setting updateRequestEvent to null is the whole effect of this click.
                    viewModel.updateRequestEvent.setValue(null)
                }
            }
            22 -> {
                with(tVal as RefundJourneyPopup) {


                    dismiss()
                }
            }
            23 -> {
                with(tVal as HPMediaPickerDialog) {

                    // The dialog is dismissed before the listener's gallery pick runs; with no
                    // listener set, the click only dismisses.
                    dismiss()
                    listener?.onGalleryPick()
                }
            }
            24 -> {
                with(tVal as HPReportIssuesExitPopup) {

                    dismiss()
                }
            }
            25 -> {
                with(tVal as HPReportIssuesFragment) {

                    viewModel.apply {
                        // proceedReportIssues runs on ioDispatcher inside the view model's scope.
                        viewModelScope.launch(ioDispatcher) { proceedReportIssues() }
                    }
                }
            }
            26 -> {
                with(tVal as AddressFormBinding) {

                    // Update visibility when switching views manually
                    backButton.visibility = View.GONE
                    clearButton.visibility = View.GONE
                    addressLayout.visibility = View.VISIBLE
                }
            }
            27 -> {
                with(tVal as HPReportIssuesSummaryFragment) {

                    // The back press goes to the host activity; if the fragment has no activity,
                    // the click does nothing.
                    activity?.onBackPressed()
                }
            }
            28 -> {
                with(tVal as HPOrderListingFragment) {


                    // Inactive state reports the host activity to eventCallback as created with a
                    // null saved state; active state switches the tabs view model to the home tab.
                    val state = ElsaVoManager.state
                    when (state) {
                        is ElsaVoManager.ManagerState.InactiveManagerState -> {
                            val activity = requireActivity()
                            ElsaVoManager.eventCallback?.onActivityCreated(activity, null)
                        }
                        is ElsaVoManager.ManagerState.ActiveManagerState -> {
                            tabsViewModel.selectTab(HPTabsInteractor.Tab.HomeTab::class)
                        }
                    }

                }
            }
            else -> {
                with(tVal as HPOrderSchedulingSettingsFragment) {

                    // Any id not matched above lands here and finishes the fragment's host
                    // activity; requireActivity throws if the fragment is detached.
                    requireActivity().finish()
                }
            }
        }
    }
}
