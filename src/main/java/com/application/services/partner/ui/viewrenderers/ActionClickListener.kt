/*
 * Routes click events from many screens, list rows, popups and checkout widgets through one
 * listener class, so each call site builds an instance instead of writing its own lambda. The
 * integer kind picks a branch, and that branch casts target and payload to the pair of types it
 * expects. Most branches pass the data on to a view model, a listener or RedirectionController,
 * and a few act directly, such as sharing text, setting a fragment result or starting a download.
 * The listener keeps no state of its own, so every click reads the current values of the objects
 * it was given.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.app.ShareCompat
import com.application.services.partner.R
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.genericHeader.HeaderDataType2
import com.application.services.uikit.utils.genericHeader.HeaderDataType3
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.elsavo.app.databinding.HPCheckoutPaymentItemBinding
import com.elsavo.app.databinding.InputFormBinding2
import com.elsavo.app.databinding.LoginFormBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPEditProfileFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.CheckoutHeaderOptions
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.CreditTransactionDetail
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.ParchiTopContainerImage
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.SearchHeaderData
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.modal.finishModalDelayed
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderscheduling.itemlisting.HPItemsListingScheduleFragment
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.SlotErrorPopupData
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader.HPCheckoutDeliveryHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch
import java.io.File

/**
 * The three constructor values are fixed when the listener is built, and their types must match
 * the branch chosen by kind, because each branch casts them unchecked and a wrong pair throws
 * ClassCastException only when the view is clicked.
 */
class ActionClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * The clicked view is only used by kind 5, which hands it on to the wrapped listener; every
     * other branch ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                // Nothing happens when the handler is null; otherwise the holder item's rightCta2
                // action is turned into JSON, which may be null when the item or CTA is missing,
                // and handed to the handler.
                val h = target as HPTextImageType2ViewHolder.CloseClickHandler?
                val pageHolderOwner = payload as HPTextImageType2ViewHolder
                if (h != null) {
                    val actionJson = JsonUtils.toJson(pageHolderOwner.item?.rightCta2?.action)
                    pageHolderOwner.bindingAdapterPosition
                    h.onActionClicked(actionJson)
                }
            }

            1 -> {
                val v = target as StepperSnippetType2VR
                val holder = payload as ViewBindingViewHolder<*>
                val interactionListener = v.interaction
                if (interactionListener != null) {
                    // The emitted item is a copy with the stepper's tapIdentity set to
                    // PLUS_TAPPED, so the bound data is not changed in place; a null item still
                    // produces a callback with a null item.
                    val currentItem = holder.item as StepperSnippetType2Data?
                    val itemToEmit = currentItem?.copy(
                        stepper = currentItem.stepper?.copy(tapIdentity = StepperAction.PLUS_TAPPED)
                    )
                    interactionListener.onItemClicked(itemToEmit, holder.bindingAdapterPosition)
                }
            }

            2 -> {
                val listener = target as ItemActionListener?
                val header = payload as HeaderDataType2
                // Header clicks are not list rows, so -1 is passed where an adapter position would
                // go; kinds 3 and 4 follow the same rule.
                listener?.onItemClicked(header.title, -1)
            }
            3 -> {
                val listener = target as ItemActionListener?
                val iconData = payload as IconData?
                listener?.onItemClicked(iconData, -1)
            }
            4 -> {
                val listener = target as ItemActionListener?
                val header = payload as HeaderDataType3
                listener?.onItemClicked(header.navigationIcon, -1)
            }

            5 -> {
                val snackBar = target as Snackbar
                val listener = payload as View.OnClickListener
                // forward the click to the action listener, then dispatch the action dismiss event
                listener.onClick(view)
                snackBar.dismiss()
            }

            6 -> {
                val fragment = target as HPEditOutletFragment
                val contactInfo = payload as OutletContactInfo

                // The first argument is always the literal "outlet", and a missing isPrimary flag
                // counts as false.
                fragment.viewModel.emitContactData(
                    "outlet",
                    contactInfo.phoneNumber,
                    contactInfo.contactPerson,
                    contactInfo.isPrimary ?: false
                )
            }

            7 -> {
                val contactUsV2 = target as ContactUsV2
                val fragment = payload as HPEditProfileFragment
                // With no action on the contact entry the click is ignored; otherwise the action
                // data and tracking params are sent to the redirect as JSON, with an empty extra
                // array.
                val action = contactUsV2.action ?: return

                RedirectionController.handleFragmentAction(
                    fragment,
                    RedirectionController.RedirectionRequest(
                        action.actionType,
                        JsonUtils.toJson(action.actionData),
                        arrayOf(),
                        JsonUtils.toJson(action.trackingParams)
                    )
                )
            }

            8 -> {
                val fragment = target as HPValidateOTPFragment
                val tncCheckBox = payload as TncCheckBox?

                fragment.viewModel.handleTncAction(tncCheckBox?.cta?.action)
            }

            9 -> {
                val activity = target as HPReferralActivity
                val referralDetails = payload as ReferralDetails

                ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setText(referralDetails.shareMessage)
                    .startChooser()
            }

            10 -> {
                val activity = target as HpFssaiDetailsActivity
                val binding = payload as LoginFormBinding

                // The text of the binding's passwordInput field is what is sent for verification,
                // with no trimming or length check here.
                activity.viewModel.verifyFssai(binding.passwordInput.text.toString())
            }

            11 -> {
                val sheet = target as HpShopImageBottomSheet
                val popupData = payload as ShopImagePopupData?

                val actionToSend = popupData?.galleryCTA?.action
                // The result goes to the parent fragment manager before the sheet is dismissed, so
                // a listener registered there under the request key gets the gallery action; a
                // null action is still put into the bundle and delivered.
                val parentFm = sheet.parentFragmentManager
                val result = Bundle().apply {
                    putParcelable("fragment_shop_result_data_key", actionToSend)
                }

                parentFm.setFragmentResult("fragment_shop_result_request_key", result)

                sheet.dismiss()
            }

            12 -> {
                val data = target as InvalidStateData
                val fragment = payload as HPListingFragment
                val action = data.cta?.action ?: return
                // A null or blank actionType does nothing; "CLEAR_FILTERS" clears filters before
                // refreshing so the reload uses the cleared state; any other type goes through
                // RedirectionController.
                when {
                    action.actionType.isNullOrBlank() -> {
                        return
                    }

                    action.actionType == "CLEAR_FILTERS" -> {
                        fragment.viewModel.clearFilters()
                        fragment.viewModel.refreshListing()
                    }

                    else -> {
                        RedirectionController.handleFragmentAction(
                            fragment,
                            RedirectionController.RedirectionRequest(
                                action.actionType,
                                JsonUtils.toJson(action.actionData),
                                arrayOf(),
                                JsonUtils.toJson(action.trackingParams)
                            )
                        )
                    }
                }
            }

            13 -> {
                val searchHeaderData = target as SearchHeaderData?
                val fragment = payload as HPListingFragment
                searchHeaderData?.searchSubHeadingAction?.let { action ->
                    fragment.viewModel.handleAction(action)
                }
            }

            14 -> {
                val binding = target as InputFormBinding2
                val fragment = payload as HpPasswordFragment
                // The input is trimmed before the checks, so with minLength 6 the text " abc12 "
                // becomes "abc12", length 5, and shows the error without touching the view model.
                val input = binding.inputEditText.text?.trim()?.toString()
                if (input.isNullOrBlank() || input.length < fragment.minLength) {
                    fragment.showError(fragment.getString(R.string.incorrect_password_please_enter_again))
                    return
                }

                with(fragment.viewModel) {
                    // The password result and the optional analytics event are only produced when
                    // a phone number is known; otherwise a toast event is posted instead.
                    if (!phoneNumber.isNullOrBlank()) {
                        passwordResult.setValue(Pair(phoneNumber!!, input))
                        analyticsEvent?.let {
                            AnalyticsTracker.trackOpen(it)
                        }
                    } else {
                        toastEvent.setValue(HPToastPOJO(text = "Invalid phone number"))
                    }
                }
            }

            15 -> {
                val modalActionData = target as PopupModalActionData
                val activity = payload as HPModalActivity
                // The second CTA, at index 1, is the one acted on; with fewer than two CTAs
                // getOrNull gives null, so no redirect or tracking runs, but the modal is still
                // closed.
                val selectedCta = modalActionData.ctas?.getOrNull(1)
                val act = selectedCta?.action
                if (act?.actionType != null) {
                    // A shared Gson is created the first time it is found empty and reused by
                    // later clicks.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val gson = GsonHolder.gson!!
                    RedirectionController.handleActivityAction(
                        activity,
                        RedirectionController.RedirectionRequest(
                            act.actionType,
                            gson.toJson(act.actionData),
                            arrayOf()
                        )
                    )
                }
                selectedCta?.trackingParams?.let {
                    AnalyticsTracker.trackPayload(it)
                }
                // Closing the modal runs in a coroutine on the activity, so it does not block the
                // click.
                activity.launch {
                    finishModalDelayed(activity)
                }
            }

            16 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                // The request is built by the caller and forwarded unchanged.
                val redirectionData = payload as RedirectionController.RedirectionRequest
                RedirectionController.handleFragmentAction(fragment, redirectionData)
            }

            17 -> {
                val cta = target as CTA?
                val fragment = payload as HPItemsListingScheduleFragment
                // A null CTA or a CTA with no action ends the click here.
                val action = cta?.action ?: return
                fragment.viewModel.handleCtaAction(action)
            }

            18 -> {
                val activity = target as HPParchiCartActivity
                @Suppress("UNCHECKED_CAST")
                val targetList = payload as List<ParchiTopContainerImage?>?
                val nextIndex = activity.currentImageIndex + 1
                if (nextIndex < (targetList?.size ?: 0)) {
                    val nextImage = targetList?.getOrNull(nextIndex)
                    activity.bindTopContainer(nextImage?.sectionId)
                    // The section is selected by the same next item's sectionId, with 0 used when
                    // it is null.
                    activity.viewModel.selectSection(targetList?.get(nextIndex)?.sectionId ?: 0)
                }
            }

            19 -> {
                val cta = target as CTA?
                val activity = payload as HPPaymentStatusActivityV2
                // The activity handles the action first, then the view model is told the CTA was
                // clicked and then that it was handled, in that order.
                activity.handleCtaAction(cta?.action)
                activity.viewModel.onCtaClicked(cta)
                activity.viewModel.onCtaHandled()
            }

            20 -> {
                val popup = target as HpAppModePopup
                val popupData = payload as AppModePopupData?

                popup.viewModel.handleAction(popupData?.cta?.action)
            }

            21 -> {
                val detail = target as CreditTransactionDetail
                val sheet = payload as HPCreditTransactionDetailsBottomSheet
                // Tracking is sent before the download checks, so it happens even when no file is
                // fetched.
                detail.downloadInfoData?.trackingParams?.let { trackingParams ->
                    JsonUtils.toJson(trackingParams)?.let { AnalyticsTracker.trackAction(it) }
                }
                val viewModel = sheet.viewModel
                val downloadUrl = detail.downloadInfoData?.value
                val fileName = detail.downloadInfoData?.fileName

                // A download starts only when both file name and URL are present and the URL is
                // not blank, and the file is saved as a PDF.
                if (fileName != null && downloadUrl != null) {
                    // Files go into a Elsavo folder under the app's external downloads
                    // directory; the non-null assertion throws if that directory is unavailable.
                    val dirPath = viewModel.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath +
                        File.separator + "Elsavo"
                    if (downloadUrl.isNotBlank()) {
                        viewModel.downloadStatementWithRetry(
                            downloadUrl,
                            1,
                            fileName,
                            dirPath,
                            "application/pdf"
                        )
                    }
                }
            }

            22 -> {
                val sheet = target as HPSlotErrorBottomSheet
                val popupData = payload as SlotErrorPopupData?
                sheet.handleAction(popupData?.cta?.action)
            }

            23 -> {
                val fragment = target as HPServiceableFragment
                val topContainer = payload as TopContainer?
                if (ElsaVoManager.loginState is ElsaVoManager.LoginState.Guest) {
                    fragment.parentViewModel.handleAction(topContainer?.subtitleAction)
                }
            }

            24 -> {
                val activity = target as HPWebPageActivity
                val data = payload as HPWebPageInteractor.WebPageData

                // Posting to the LiveData with setValue is done on the main thread, where click
                // callbacks run; kind 25 does the same for the fragment's view model.
                activity.viewModel.pageDataLiveData.setValue(data)
            }

            25 -> {
                val fragment = target as HPWebPageFragment
                val data = payload as HPWebPageInteractor.WebPageData

                fragment.viewModel.pageDataLiveData.setValue(data)
            }

            26 -> {
                val config = target as HPAeroBarWidgetConfig
                val aeroBar = payload as AeroBar
                // With no view model attached to the config the click is dropped; the same holds
                // for kinds 27, 28 and the default branch.
                config.viewModel?.handleInteraction(aeroBar.rightCTA, "action_aero_bar_cta_click")
            }

            27 -> {
                val action = target as String?
                val config = payload as HPCartItemErrorWidgetConfig
                // Only the "NOTIFY_OOS" action leads to an interaction, and the whole config is
                // what gets sent.
                if (action == "NOTIFY_OOS") {
                    config.viewModel?.let { viewModel ->
                        viewModel.handleInteraction(config, "ACTION_OUT_OF_STOCK_NOTIFY_CLICK_V2")
                    }
                }
            }

            28 -> {
                val config = target as HPCheckoutDeliveryHeaderWidgetConfig
                val options = payload as CheckoutHeaderOptions
                config.viewModel?.let { vm ->
                    vm.handleInteraction(options.action, "OPTION_CLICK")
                }
            }

            else -> {
                // Any kind not matched above lands here, so this branch also receives values meant
                // for unknown kinds.
                val binding = target as HPCheckoutPaymentItemBinding
                val config = payload as HPCheckoutPaymentItemWidgetConfig
                val checkBox = binding.checkBox
                // A disabled checkbox ignores the click; otherwise the copy's paymentOption is
                // marked with the opposite of the current checked state, so a checked box sends
                // false.
                if (checkBox.isEnabled) {
                    config.viewModel?.let { vm ->
                        val interaction = config.copy()
                        (interaction as HPCheckoutPaymentItemWidgetConfig).paymentOption?.isCheckboxSelected =
                            checkBox.isChecked.not()
                        vm.handleInteraction(interaction, "action_payment_check_change")
                    }
                }
            }

        }
    }
}
