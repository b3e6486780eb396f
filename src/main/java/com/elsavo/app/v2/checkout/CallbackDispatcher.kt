/*
 * Routes Android and UI-library callbacks for many screens through one object. The constructor
 * fixes a target screen or view model and an integer kind, and each listener method casts target
 * to the type that kind implies before acting on it. Fragment results, activity results and clicks
 * switch on kind, and each else branch takes every value not listed. Tab configuration, refresh,
 * retry and the mapping function ignore kind. Each cast is unchecked, so a kind must be paired
 * with a target of the matching type, or ClassCastException is thrown when the callback fires.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.copyContent
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.displayName
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.mimeType
import com.google.android.play.core.appupdate.y
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.ItemScheduleInteractor
import com.elsavo.app.v2.orderscheduling.payment.HPSchedulePaymentFragment
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetViewModel2
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.permissions.checkMediaPermissionState
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerType6Event
import java.io.File
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.retry.viewmodel.RetryViewModel

/**
 * One listener shared by several screens; [kind] picks the callback body that runs for [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : FragmentResultListener,
    ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    ViewClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseNitroOverlay.OverlayClickListener<com.zomato.android.zcommons.overlay.NitroOverlayData?>,
    Function<Any?, Any?> {

    /**
     * Each kind reads its payload under its own key, and a missing key yields null. Kinds 0, 4 and
     * 10 still pass that null on to handleCtaAction, while kinds 1, 2, 5 and 8 do nothing without
     * a payload.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val action = result?.getParcelable<CTAAction?>("fragment_result_universal_bs_data_key")
                (target as HPCheckoutDeliveryDetailsActivity).viewModel.handleCtaAction(action)
            }

            1 -> {
                val fragment = target as HPCreditFragment
                // The NEFT string is forwarded unchanged as the redirect payload, and no redirect
                // happens when the key is absent.
                val neftData = result?.getString("neft_data_key")
                if (neftData != null) {
                    RedirectionController.redirect(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            "CREDIT_PAY_NEFT_BOTTOM_SHEET",
                            neftData,
                            arrayOf()
                        )
                    )
                }
            }

            2 -> {
                val documentFssaiData = result?.getParcelable<DocumentFssaiData?>("fragment_fssai_result_data_key")
                val activity = target as HpFssaiDetailsActivity
                // Fills the FSSAI form fields from the returned data, and leaves the form as it
                // was when no data came back.
                documentFssaiData?.let {
                    activity.binding.emailInput.setText(it.text)
                    activity.binding.passwordLayout.setHint(it.textHint)
                    // A null isEditable counts as false, so the number field is disabled and
                    // greyed (#AFB4C0) unless the flag is explicitly true.
                    val isEditable = it.isEditable == true
                    activity.binding.passwordInput.isEnabled = isEditable
                    val color = if (isEditable) "#1C1C1C" else "#AFB4C0"
                    activity.binding.passwordInput.setTextColor(Color.parseColor(color))
                    activity.binding.passwordInput.setText(it.number)
                    // helperIcon is enabled only when number has non-blank text; for example, a
                    // number of "  " leaves it disabled. Its visibility comes from
                    // ViewUtils2.toVisibility on the same test.
                    val isEmpty = it.number.isNullOrBlank()
                    val gone = ViewUtils2.toVisibility(it.number?.isNotBlank())
                    activity.binding.helperIcon.visibility = gone
                    activity.binding.helperIcon.isEnabled = isEmpty.not()
                    // A null verifyCTA or a null text both fall back to the label "verify".
                    val verify = it.verifyCTA?.text ?: "verify"
                    activity.binding.helperIcon.text = verify
                    // A null primaryCTAEnabled leaves the submit button disabled.
                    activity.binding.submitButton.isEnabled = it.primaryCTAEnabled ?: false
                    activity.viewModel.ctaLabel = it.docType
                }
            }

            4 -> {
                val action = result?.getParcelable<CTAAction?>("fragment_result_universal_bs_data_key")
                val fragment = target as HPHomeFragment
                fragment.viewModel.handleCtaAction(action, "UNIVERSAL_POPUP_ENDPOINT")
            }

            5 -> {
                val data = result?.getParcelable<PopupStatusActionData?>("fragment_move_result_data_key")
                val fragment = target as HPListingFragment
                val baseViewModel = fragment.getBaseViewModel()
                // The popup data is serialized to JSON so it can travel as the redirect payload
                // string, and it is handed to redirectionEvent rather than redirected directly.
                if (data != null) {
                    baseViewModel.redirectionEvent.setValue(
                        RedirectionController.RedirectionRequest(
                            "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                            JsonUtils.toJson(data),
                            arrayOf()
                        )
                    )
                }
            }

            8 -> {
                val data = result?.getParcelable<CreditPaymentStatusPopup?>("fragment_result_order_details_data_key")
                // The INFORMATION_POPUP redirect is queued first and the order details are
                // refreshed after it, and both happen only when a payload arrived.
                if (data != null){
                    val fragment = target as HPOrderDetailsFragment
                    data.let {
                        fragment.viewModel.redirectionEvent.setValue(
                            RedirectionController.RedirectionRequest(
                                "INFORMATION_POPUP",
                                JsonUtils.toJson(it),
                                arrayOf()
                            )
                        )
                        fragment.viewModel.refreshOrderDetails()
                    }
                }

            }

            9 -> {
                // dateInfo becomes the new slotId as is, even when the key was missing and it is
                // null.
                val dateInfo = result?.getString("fragment_result_date_picker_popup_data_key")
                val fragment = target as HPItemScheduleFragment
                val currentList = fragment.viewModel.widgetConfigs
                val prevSlotId = fragment.viewModel.getInteractor().slotId
                // Whether or not a slot was already set, the new date replaces slotId and the same
                // sequence of view-model updates is pushed.
                if (prevSlotId.isNullOrEmpty()){
                    fragment.viewModel.getInteractor().slotId = dateInfo
                    // Order matters here: currentList goes through updateMatchingTextImage and
                    // findAndCollapseHeader before extractWidgetConfigs builds submitList from
                    // that same list.
                    ItemScheduleInteractor.updateMatchingTextImage(fragment.viewModel.getInteractor().headerConfig?.textImageData?.widgetId,dateInfo,currentList)
                    fragment.viewModel.secondaryMappingPut.setValue(ItemScheduleInteractor.MappingData(fragment.viewModel.getInteractor().headerConfig?.textImageData?.widgetId,fragment.viewModel.getInteractor().slotId, true))
                    fragment.viewModel.checkboxStepper.setValue(ItemScheduleInteractor.findAndCollapseHeader(currentList))
                    fragment.viewModel.submitList.setValue(extractWidgetConfigs(currentList))
                    // The schedule is marked valid after every date pick.
                    fragment.viewModel.scheduleValidity.setValue(true)
                }else{
                    fragment.viewModel.getInteractor().slotId = dateInfo
                    ItemScheduleInteractor.updateMatchingTextImage(fragment.viewModel.getInteractor().headerConfig?.textImageData?.widgetId,dateInfo,currentList)
                    fragment.viewModel.secondaryMappingPut.setValue(ItemScheduleInteractor.MappingData(fragment.viewModel.getInteractor().headerConfig?.textImageData?.widgetId,fragment.viewModel.getInteractor().slotId, true))
                    fragment.viewModel.checkboxStepper.setValue(ItemScheduleInteractor.findAndCollapseHeader(currentList))
                    fragment.viewModel.submitList.setValue(extractWidgetConfigs(currentList))
                    fragment.viewModel.scheduleValidity.setValue(true)
                }
            }

            10 -> {
                val action = result?.getParcelable<CTAAction?>("fragment_result_universal_popup_data_key")
                val fragment = target as HPSchedulePaymentFragment
                fragment.viewModel.handleCtaAction(action)
            }

            else -> {
                // Every kind without its own branch lands here. A null EndPointData is still
                // passed on, with an empty second argument.
                val data = result?.getParcelable<EndPointData?>("hp_app_mode_popup_result_data_key")
                val fragment = target as HPServiceableFragment
                fragment.parentViewModel.handleEndPointData(data, "")
            }
        }
    }

    /**
     * The parameter is typed Any? because this one callback serves ActivityResult contracts and a
     * permission contract whose result is a Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            6 -> {
                val activityResult = result as ActivityResult
                // Only result code 402 is acted on, so every other code is ignored, including
                // RESULT_OK. Missing extras default to 0.0, while a null intent gives null for
                // both coordinates.
                if (activityResult.resultCode == 402) {
                    val intent = activityResult.data
                    val latitude = intent?.getDoubleExtra("intent_latitude", 0.0)
                    val longitude = intent?.getDoubleExtra("intent_longitude", 0.0)
                    (target as HpCurrentLocationCheckActivity).onLocationResult(latitude, longitude)
                }
            }

            11 -> {
                // A null result is handled like a denial and shows the settings toast.
                val isGranted = result as Boolean?
                val activity = target as HPParchiImageActivity
                if (isGranted == true)activity.openCamera()
                else activity.showToast(
                    HPToastPOJO("Camera permission is required to take photos, kindly provide it by going to settings")
                )
            }

            3 -> {
                val data = (result as ActivityResult)
                val activity = target as HpUploadDetailsActivity
                // Only RESULT_OK with a returned URI goes on, and a cancelled pick is dropped
                // silently.
                if (data.resultCode == Activity.RESULT_OK) {
                    data.data?.data?.let { uri ->
                        try {
                            // Files that are neither image nor PDF are rejected with a toast
                            // before anything is copied.
                            if (activity.isImageOrPdf(uri)) {
                                val fileName = displayName(activity, uri) ?: ""
                                val fileType = mimeType(activity, uri)
                                // The copy goes into the app-specific documents directory under
                                // the picked name. fileInDirectory throws for a name that resolves
                                // outside that directory, and the catch below ends up with that
                                // exception.
                                val file = fileInDirectory(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                    fileName
                                )
                                val fileUri = Uri.fromFile(file)
                                copyContent(activity, uri, fileUri)
                                // The upload uses the local copy rather than the original content
                                // URI.
                                activity.viewModel.uploadDocumentApi(file, fileType)
                            } else {
                                activity.showToast(HPToastPOJO("Please select image or pdf"))
                            }
                        } catch (e: Exception) {
                            // Failures in naming, copying or starting the upload are only printed,
                            // and the user sees no message.
                            e.printStackTrace()
                        }
                    }
                }
            }

            12 -> {
                val data = (result as ActivityResult)
                val activity = target as WidgetBottomSheet
                if (data.resultCode == Activity.RESULT_OK) {
                    data.data?.data?.let { uri ->
                        try {
                            // When the picked item has no display name, the copy is named "logo"
                            // and stored in the app's pictures directory.
                            val fileName = displayName(activity.requireContext(), uri) ?: "logo"
                            val file = fileInDirectory(
                                activity.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                fileName
                            )
                            val fileUri = Uri.fromFile(file)
                            copyContent(activity.requireActivity(), uri, fileUri)
                            activity.viewModel.uploadDocumentApi(file)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // Any other kind is treated as a NewTicketActivity media pick, and the whole
                // result is handed to its mediaPicker.
                val data = (result as ActivityResult)
                (target as NewTicketActivity).mediaPicker.handleResult(data)
            }
        }
    }

    /**
     * Builds base/name and returns it only if its canonical path is base itself or lies inside
     * base. Example: with base .../files/Documents, "report.pdf" resolves to
     * .../Documents/report.pdf, which starts with the root plus a separator, so it is returned.
     * "../x.pdf" resolves to .../files/x.pdf, so IllegalArgumentException is thrown.
     */
    private fun fileInDirectory(base: File?, name: String): File {
        val file = File(base, name)
        // getExternalFilesDir can return null. In that case the root is the canonical working
        // directory, and File(null, name) resolves name relative to that same directory.
        val rootPath = (base ?: File("")).canonicalPath
        val filePath = file.canonicalPath
        // The separator is appended so that a sibling such as DocumentsX does not pass the prefix
        // test for Documents.
        if (filePath != rootPath && !filePath.startsWith(rootPath + File.separator)) {
            throw IllegalArgumentException("Invalid file name")
        }
        return file
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as HpLoginActivity
        // Each tab gets its own freshly inflated intro_tab_item view whatever its position.
        // Inflating with a null parent means no parent layout params are applied.
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.intro_tab_item,
            null
        )
        tab.setCustomView(view)
    }

    override fun onRefresh() {
        val fragment = target as HomeListGenericHeaderFragment
        // Each type-8 card gets ResetType6Timer sent as a change payload, which lets the adapter
        // do a partial rebind. The card's position is looked up by equality, and the -1 guard
        // skips items no longer found.
        fragment.headerAdapter.items.filterIsInstance<V2RestaurantCardDataType8>().forEach { oldItem ->
            val position = fragment.headerAdapter.items.indexOf(oldItem)
            if (position != -1) {
                fragment.headerAdapter.notifyItemChanged(position, TimerType6Event.ResetType6Timer)
            }
        }
        // The pending flag is cleared and onTextSelected(null) is called only after every card's
        // timer reset has been posted.
        fragment.viewModel.isRefreshPending = false
        fragment.viewModel.onTextSelected(null)
    }

    override fun onClick(view: View?) {
        // Kinds 14 and 16 fetch their data again. Kind 18 rechecks media permission without
        // showing a rationale. Any other kind treats target as PaymentsOptionsViewModelImpl and
        // passes it the clicked view.
        when (kind) {
            14 -> {
                val viewModel = target as BaseGenericFormViewModel
                viewModel.fetchFormData()
            }

            16 -> {
                val viewModel = target as GenericBottomSheetViewModel2
                viewModel.fetchBottomSheetData()
            }

            18 -> {
                val activity = target as SelectMediaActivity
                checkMediaPermissionState(
                    activity = activity,
                    launcher = activity.permissionLauncher,
                    messageRes = R.string.permission_storage_rationale,
                    showRationale = false,
                    mediaType = activity.mediaPermissionType
                )
            }
            else -> {
                PaymentsOptionsViewModelImpl.handleOverlayClick(target as PaymentsOptionsViewModelImpl, view)
            }
        }
    }

    override fun onRetryClicked() {
        val fragment = target as ReferralScratchCardFragment
        // Ignores kind. A null viewModel makes the retry a no-op, and the fetch passes null as its
        // first argument along with the fragment's extra params.
        fragment.viewModel?.fetchData(null,fragment.extraParams)
    }

    override fun apply(input: Any?): Any? {
        // Ignores kind. input must be a NetworkResource or null, and anything else throws
        // ClassCastException.
        return RetryViewModel.mapOverlayVisibility(target as RetryViewModel, input as NetworkResource<*>?)
    }
}
