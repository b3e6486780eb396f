/*
 * Routes a click to one of many screen-specific handlers, chosen by an integer code fixed when the
 * listener is built. Each branch casts the stored host and data objects to the types it expects,
 * then works on them directly. Depending on the branch, it updates a search bar, forwards a tap to
 * an item listener, builds a redirection request from a CTA action, posts a fragment result and
 * dismisses a sheet, starts a download, or sends a widget action to a view model. No state is kept
 * between clicks; each call reads only kind, host, data and the clicked view.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.databinding.FrameVariantBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.snippet.StepperAction
import com.application.services.uikit.snippet.StepperSnippetType1Data
import com.application.services.uikit.snippet.StepperSnippetType1VR
import com.application.services.uikit.snippet.TextWithArrowDelegate
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.AddressFormBinding5
import com.elsavo.app.hpuikit.HPBottomPopup
import com.elsavo.app.hpuikit.databinding.SearchBarBindingBase
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.AiCamera
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.CreditTransactionDetails
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.TimePickerPopupData
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.downloadstatement.DocumentTypeItemListener
import com.elsavo.app.v2.downloadstatement.HPDownloadStatementActivity
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.modal.finishModalDelayed
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.popup.UniversalBottomSheet
import com.elsavo.app.v2.popup.UniversalPopUp
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.timepicker.TimePickerBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.viewholders.OwnerDataViewHolder
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.network.GsonHolder
import java.io.File
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] selects the handler, [host] and [data]
 * are the objects that handler works on.
 */
class DispatchingClickListener(val kind: Int, val host: Any?, val data: Any?) :
    View.OnClickListener {

    /**
     * Each branch casts host and data to fixed types, so a listener built with a code whose
     * objects do not match those types throws on click. A nullable cast such as "as CTA?" accepts
     * null, but a non-nullable cast fails on null.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val searchView = host as SearchView
                val fragment = data as ResSelectorFragment
                val viewModel = fragment.viewModel
                // The outlet hint is chosen only when a view model exists and the full list holds
                // at least one RestaurantCardRVData. For example, a list with two such cards gives
                // the outlet hint, while an empty list or a null view model gives the ID hint.
                val hintRes =
                    if (viewModel != null && (viewModel.fullResList as Iterable<*>)
                            .filterIsInstance<RestaurantCardRVData>().isNotEmpty()
                    ) R.string.search_switch_outlet_hint
                    else R.string.search_switch_outlet_ID_hint
                searchView.queryHint = fragment.getString(hintRes)
                // The event carries the screen name followed by the current res id and user id,
                // read from preferences at click time rather than at construction.
                val cardTapEvent = AnalyticsEvent(
                    "search_tap",
                    arrayOf(
                        "switch_outlet",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId()
                    )
                )
                cardTapEvent.send()
            }

            1 -> {
                val searchBarView = host as SearchBarView
                val frameVariantBinding = data as FrameVariantBinding
                // Clearing runs in three places: the stored query, the listener (told the text is
                // now empty), and the visible EditText. The clicked view, which is the clear
                // control itself, is then hidden.
                searchBarView.data?.query = null
                searchBarView.interactionListener?.onSearchTextChanged("")
                (frameVariantBinding.firstView as EditText).text?.clear()
                view.visibility = View.GONE
            }

            2 -> {
                val stepperSnippetVR = host as StepperSnippetType1VR
                val holder = data as ViewBindingViewHolder<*>
                val itemActionListener = stepperSnippetVR.interactionListener
                // Without an interaction listener the tap is dropped. Otherwise the item is copied
                // with tapIdentity set to INCREASE, so the listener can tell this tap apart from
                // other stepper taps on the same item.
                if (itemActionListener != null) {
                    val item = holder.item as StepperSnippetType1Data?
                    itemActionListener.onItemClicked(
                        item?.copy(tapIdentity = StepperAction.INCREASE),
                        holder.bindingAdapterPosition
                    )
                }
            }

            3 -> {
                val textWithArrowDelegate = host as TextWithArrowDelegate
                val holder = data as ViewBindingViewHolder<*>
                // The position comes from adapterPosition here, while the stepper branch above
                // uses bindingAdapterPosition.
                textWithArrowDelegate.listener?.onItemClicked(
                    holder.item as ListItem?, holder.adapterPosition
                )
            }

            4 -> {
                val itemActionListener = host as ItemActionListener?
                val buttonData = data as ButtonData?
                itemActionListener?.onItemClicked(buttonData, -1)
            }

            5 -> {
                val dismissOnClick = host as Boolean?
                val hPBottomPopup = data as HPBottomPopup
                // Dismissal happens only when the flag is exactly true; null or false leaves the
                // popup open. Either way, the cancel listener still runs afterwards with the same
                // clicked view.
                if (dismissOnClick == true) {
                    hPBottomPopup.dismiss()
                }
                val listener = hPBottomPopup.onCancelClickListener
                listener?.onClick(view)
            }

            6 -> {
                val binding = host as SearchBarBindingBase
                val hPStepperView = data as HPStepperView
                // The search bar root is hidden and its group shown before the stepper increments,
                // so the stepper is visible when its value changes.
                view.performHapticFeedback(1)
                binding.rootLayout.visibility = View.GONE
                binding.group.visibility = View.VISIBLE
                hPStepperView.increment()
            }

            7 -> {
                val config = host as HPDeliverySlotsPopup.DeliverySlotConfig
                val slotViewHolder = data as HPDeliverySlotsPopup.DeliverySlotAdapter.SlotViewHolder
                // isClickable is nullable, so null counts as not clickable and the callback is
                // skipped.
                if (config.isClickable == true) {
                    slotViewHolder.callback.invoke(config)
                }
            }

            8 -> {
                val contactUsV2 = host as ContactUsV2
                val fragment = data as HPEditOutletFragment
                // With no action on the contact entry, the click does nothing. Otherwise the
                // action type, its JSON-encoded data and its JSON-encoded tracking params become a
                // request that the fragment handles.
                if (contactUsV2.action != null) {
                    val action = contactUsV2.action
                    val redirectionRequest = RedirectionController.RedirectionRequest(
                        action.actionType,
                        JsonUtils.toJson(action.actionData),
                        emptyArray(),
                        JsonUtils.toJson(action.trackingParams)
                    )
                    RedirectionController.handleFragmentAction(fragment, redirectionRequest)
                }
            }

            9 -> {
                val fragment = host as HPValidateOTPFragment
                val tncCheckBox = data as TncCheckBox?
                fragment.viewModel.handleTncAction(tncCheckBox?.cta?.action)
            }

            10 -> {
                val activity = host as HPCartActivityV4
                val checkoutContainerData = data as CheckoutContainerData
                activity.showToast(checkoutContainerData.toastMessage)
            }

            11 -> {
                val activity = host as HPDownloadStatementActivity
                val isPdf = data as Ref.BooleanRef
                val textView = view as TextView
                // A new popup is built on every click, anchored to the tapped text view and sized
                // to its width, listing two fixed document types.
                val listPopupWindow = ListPopupWindow(activity)
                listPopupWindow.anchorView = textView
                listPopupWindow.setDropDownGravity(80)
                listPopupWindow.height = ListPopupWindow.WRAP_CONTENT
                listPopupWindow.width = textView.width
                val arrayList = arrayListOf("Pdf", "Excel")
                val arrayAdapter = ArrayAdapter(activity, R.layout.spinner_list_item, arrayList)
                listPopupWindow.setAdapter(arrayAdapter)
                // The same BooleanRef held by the caller is handed to the item listener, so both
                // see one shared mutable flag rather than a copied value.
                listPopupWindow.setOnItemClickListener(
                    DocumentTypeItemListener(textView, arrayList, isPdf, listPopupWindow)
                )
                listPopupWindow.show()
            }

            12 -> {
                val cta = host as CTA?
                val activity = data as HpReferralActivityV2
                // Redirection needs both a CTA and a non-null action type; if either is missing,
                // the click is ignored.
                if (cta != null && cta.action?.actionType != null) {
                    val redirectionRequest = RedirectionController.RedirectionRequest(
                        cta.action?.actionType,
                        JsonUtils.toJson(cta.action?.actionData),
                        emptyArray(),
                        JsonUtils.toJson(cta.action?.trackingParams)
                    )
                    RedirectionController.handleActivityAction(activity, redirectionRequest)
                }
            }

            13 -> {
                val binding = host as AddressFormBinding5
                val fragment = data as HpResetPasswordFragment
                // The password is trimmed before it is sent. For example, "  abc1 " becomes
                // "abc1". Null text skips the update, but an empty string is still passed on.
                val newPassword = binding.passwordEdit.text?.trim()?.toString()
                if (newPassword != null) {
                    fragment.viewModel.updatePassword(newPassword)
                }
            }

            14 -> {
                val modalActionData = host as PopupModalActionData
                val activity = data as HPModalActivity
                val trackingParams = modalActionData.dismissCtaTrackingParams
                // Tracking is sent only when the dismiss CTA has params, and it is always sent
                // before the modal starts closing.
                if (trackingParams != null) {
                    AnalyticsTracker.trackPayload(trackingParams)
                }
                // Closing runs in a coroutine started on the activity, so onClick returns at once
                // and the modal finishes later inside finishModalDelayed.
                activity.launch { finishModalDelayed(activity) }
            }

            15 -> {
                val fragment = host as HPOrderDetailsIssuesFragment
                val orderDetailsIssuesInfo = data as HPOrderDetailsInteractor.OrderDetailsIssuesInfo
                fragment.viewModel.onIssueClick(orderDetailsIssuesInfo.pendingIssue)
            }

            16 -> {
                val fragment = host as HPOrderDetailsSummaryFragment
                val info = data as HPOrderDetailsInteractor.OrderDetailsSummaryRefundV2Info
                val hPOrdersViewModel = fragment.viewModel
                val url = info.creditPath
                // A download starts only when the credit path is non-null and non-blank and the
                // interactor already holds a response. Any missing piece silently skips it.
                if (url != null) {
                    val response =
                        (hPOrdersViewModel.getInteractor() as HPOrderDetailsInteractor).response
                    if (response != null) {
                        // The order number names the file. For example, order 1234 gives
                        // "CreditNote-1234.pdf".
                        val fileName = "CreditNote-%s.pdf".format(response.orderNo)
                        val externalFilesDir = hPOrdersViewModel.getApplication<android.app.Application>()
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
                        // The target folder is a fixed subfolder of the app's external downloads
                        // directory.
                        val folderPath =
                            externalFilesDir.absolutePath + File.separator + "Supplyhub"
                        if (!url.isBlank()) {
                            hPOrdersViewModel.downloadFile(url, 1, fileName, folderPath, "application/pdf")
                        }
                    }
                }
            }

            17 -> {
                val fragment = host as HPOrderDetailsSummaryFragment
                val deliveryStatusInfo = data as DeliveryStatusInfo?
                val viewModel = fragment.viewModel
                // A null status or CTA is passed to redirectForCta as null; this branch does not
                // filter it.
                viewModel.redirectForCta(deliveryStatusInfo?.cta)
            }

            18 -> {
                val sheet = host as UniversalBottomSheet
                val popupData = data as GSTConsentPopupData?
                val parentFragmentManager = sheet.parentFragmentManager
                val bundle = Bundle()
                // The secondary CTA action goes back to whoever listens on the parent fragment
                // manager under the request key. A null popup or CTA stores a null parcelable.
                bundle.putParcelable(
                    "fragment_result_universal_bs_data_key",
                    popupData?.secondaryCTA?.action
                )
                parentFragmentManager.setFragmentResult("fragment_result_universal_bs_request_key", bundle)
                // The result is set before dismissing, so it is already posted when the sheet goes
                // away.
                sheet.dismiss()
            }

            19 -> {
                val popUp = host as UniversalPopUp
                val popupData = data as GSTConsentPopupData?
                val parentFragmentManager = popUp.parentFragmentManager
                val bundle2 = Bundle()
                // This branch mirrors the bottom sheet one, but uses the popup's own data and
                // request keys, so each listener receives only its own results.
                bundle2.putParcelable(
                    "fragment_result_universal_popup_data_key",
                    popupData?.secondaryCTA?.action
                )
                parentFragmentManager.setFragmentResult("fragment_result_universal_popup_request_key", bundle2)
                popUp.dismiss()
            }

            20 -> {
                val appModePopupData = host as AppModePopupData?
                val hpAppModePopup = data as HpAppModePopup
                hpAppModePopup.onCtaClicked(appModePopupData?.dismissIconAction)
            }

            21 -> {
                val details = host as CreditTransactionDetails?
                val hPCreditTransactionDetailsBottomSheet =
                    data as HPCreditTransactionDetailsBottomSheet
                // Unlike the parcelable results above, the action travels as a JSON string under
                // the data key.
                val actionJson = JsonUtils.toJson(details?.cta?.action)
                val parentFragmentManager =
                    hPCreditTransactionDetailsBottomSheet.parentFragmentManager
                val bundle3 = Bundle().apply {
                    putString("credit_transaction_details_data_key", actionJson)
                }
                parentFragmentManager.setFragmentResult("credit_transaction_details_request_key", bundle3)
                hPCreditTransactionDetailsBottomSheet.dismiss()
            }

            22 -> {
                val sheet = host as TimePickerBottomSheet
                val popupData = data as TimePickerPopupData?
                val action = popupData?.primaryCTA?.action
                // Only an ENDPOINT action is handled in place; the sheet stays open and the view
                // model receives the picked time.
                if (action?.actionType == "ENDPOINT") {
                    // Selected time as minutes since midnight
                    val minutes =
                        sheet.binding.timePicker.hour * 60 + sheet.binding.timePicker.minute
                    // For example, a picker set to 14:30 gives 14 * 60 + 30 = 870.
                    sheet.viewModel.handleEndpoint(action!!, minutes)
                } else {
                    val parentFragmentManager = sheet.parentFragmentManager
                    val bundle4 = Bundle()
                    // Any other action type, or a missing action, is returned through a fragment
                    // result, after which the sheet is dismissed.
                    bundle4.putParcelable("time_picker_result_data_key", action)
                    parentFragmentManager.setFragmentResult("ftime_picker_result_request_key", bundle4)
                    sheet.dismiss()
                }
            }

            23 -> {
                val sheet = host as WidgetBottomSheet
                val listData = data as UniversalListPopupData?
                sheet.handleCtaClick(listData?.primaryCTA?.action)
            }

            24 -> {
                val aiCamera = host as AiCamera
                val activity = data as HPSearchSuggestionsActivityV2
                val actionType = aiCamera.action?.actionType
                // Here the action data and tracking params are serialized with the shared Gson
                // instance. Nothing guards a null action, so the request may carry a null type and
                // the serialized form of null.
                val actionData = GsonHolder.getGson().toJson(aiCamera.action?.actionData)
                val trackingParams = GsonHolder.getGson().toJson(aiCamera.action?.trackingParams)
                val redirectionRequest = RedirectionController.RedirectionRequest(
                    actionType,
                    actionData,
                    emptyArray(),
                    trackingParams
                )
                RedirectionController.handleActivityAction(activity, redirectionRequest)
            }

            25 -> {
                val activity = host as HpSoaDownloadActivity
                val cta = data as CTA?
                activity.viewModel.setLoading(false)
                val trackingParams = JsonUtils.toJson(cta?.trackingParams)
                // The event is sent only when the tracking params serialize to a non-null string.
                if (trackingParams != null) {
                    AnalyticsTracker.sendEventWithDefaults(trackingParams)
                }
            }

            26 -> {
                val viewHolder = host as OwnerDataViewHolder
                val ownerData__OwnerData = data as OwnerData
                val controlCallBack = viewHolder.listener
                // The row's absolute adapter position, a fixed action name and the row's owner
                // data go to the holder's listener. Without a listener, nothing happens.
                controlCallBack?.onItemClick(
                    viewHolder.absoluteAdapterPosition,
                    "action_select_zpl_otp",
                    ownerData__OwnerData
                )
            }

            27 -> {
                val cta = host as CTA
                val fragment = data as HPWalletFragment
                val actionData = cta.action?.actionData
                val redirectionRequest = RedirectionController.RedirectionRequest(
                    cta.action?.actionType,
                    if (actionData != null) JsonUtils.toJson(actionData) else null,
                    emptyArray(),
                    JsonUtils.toJson(cta.action?.trackingParams)
                )
                RedirectionController.handleFragmentAction(fragment, redirectionRequest)
            }

            28 -> {
                val config = host as HPAeroBarWidgetConfig
                val cta = data as CTA?
                val aeroBarWidgetVM = config.viewModel
                // The widget action is dropped when the config has no view model.
                aeroBarWidgetVM?.onWidgetAction(cta, "action_aero_bar_cta_click")
            }

            else -> {
                // This branch serves every kind not matched above, including codes above 28 and
                // negative ones.
                val tag = host as Tag?
                val config = data as HPCartItemErrorWidgetConfig
                // The CTA's action data is parsed into a JSON object, from which Quantity and
                // InputType are read below. A null tag, CTA, action or data leaves actionData
                // null, and then both fields stay null.
                val actionData = GsonHolder.getGson()
                    .fromJson(tag?.cta?.action?.actionData, JsonObject::class.java)
                // Quantity is read as a string and then parsed to Int. For example,
                // {"Quantity":"3"} gives 3. A missing key gives null, and a value that fails to
                // parse is caught and also gives null.
                val quantity: Int? = if (actionData != null) {
                    try {
                        if (actionData.has("Quantity")) {
                            GsonHolder.getGson().fromJson<Int?>(
                                actionData.get("Quantity")?.asString,
                                object : TypeToken<Int>() {}.type
                            )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                val viewModel = config.viewModel
                if (viewModel != null) {
                    // The quantity, loading state and input type are set on the object returned by
                    // copy(), and that object is what the view model receives.
                    val copy = config.copy() as HPCartItemErrorWidgetConfig
                    copy.product?.requiredQty = quantity
                    // The stepper state is set to Loading before the add-to-cart action is sent,
                    // so the widget shows progress while the request runs.
                    copy.addingToCartStatus = HPStepperView.State2.Loading
                    var inputType: String? = null
                    if (actionData != null) {
                        try {
                            // InputType is read the same way as Quantity; when the key is absent
                            // or fails to parse, inputType keeps its initial null.
                            if (actionData.has("InputType")) {
                                inputType = GsonHolder.getGson().fromJson<String?>(
                                    actionData.get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type
                                )
                            }
                        } catch (e: Exception) {
                            // An unreadable input type leaves it unset
                        }
                    }
                    copy.inputType = inputType
                    // The add-to-cart action is raised only when a view model exists; otherwise
                    // the parsed values are discarded.
                    viewModel.onWidgetAction(copy, "action_add_item_to_cart")
                }
            }
        }
    }
}
