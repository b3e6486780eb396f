/*
 * Routes a view click to one of many screen-specific handlers picked by an integer code, casting
 * the two untyped slots to whatever types that code expects. Branches forward a model to a
 * listener or view model, build a redirection request, copy text to the clipboard, or read form
 * fields and submit them. Each code must be paired with host and extra objects of the matching
 * types; a mismatch only surfaces as a ClassCastException when the click happens. Codes 0 to 28
 * have their own branches, and every other value falls through to the statement-download branch.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.services.partner.ui.viewrenderers.HPTextImageType2ViewHolder.CloseClickHandler
import androidx.core.os.bundleOf
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.genericHeader.HeaderDataType2
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.facebook.internal.security.SharedAppState
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding
import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.databinding.ReferralBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.utilities.dismissKeyboard
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.v2.beans.AiCamera
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.ParchiBottomContainer
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.RefundJourneyFooter
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestPersonalDetailsActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsDeliveryFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.action
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.popup.HPFullPageExpressActivity
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.utilities.toJsonObjectOrNull
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

/**
 * Shared click listener; [actionType] selects the handler, [host] and [extra]
 * carry the objects that handler works on.
 */
class ClickDispatcher2(
    @JvmField val actionType: Int,
    @JvmField val host: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {
    /**
     * The view argument is nullable, but branches 6 and 14 dereference it with !!, so those two
     * codes need a real view. Other branches ignore the view entirely.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // A null host turns this branch into a no-op, but extra is still cast first, so it
                // must be an HPTextImageType2ViewHolder even then.
                val close = host as CloseClickHandler?
                val vh = extra as HPTextImageType2ViewHolder
                if (close != null) {
                    // The primary CTA's action is serialized to a JSON string, and that string is
                    // what the close handler receives as the close type.
                    val type = vh.item?.primaryCta?.action.toJsonString()
                    vh.getBindingAdapterPosition()
                    close.onCloseClick(type)
                }
            }
            // Forwards the bound item with its current adapter position; a null listener does
            // nothing.
            1 -> {
                val listener = host as ItemActionListener?
                val vh = extra as SingleImageViewHolder
                listener?.onItemClicked(vh.item, vh.getBindingAdapterPosition())
            }
            // Stepper minus button: the listener gets a copy of the item whose stepper carries
            // MINUS_TAPPED, so it can tell which button was pressed without changing the view
            // holder's own item.
            2 -> {
                val renderer = host as StepperSnippetType2VR
                val vh = extra as ViewBindingViewHolder<StepperSnippetType2Data>
                val listener = renderer.interaction
                if (listener != null) {
                    val item = vh.item
                    // If the item is null, the listener is still called, with null data; a null
                    // stepper stays null in the copy.
                    val data = item?.copy(
                        stepper = item.stepper?.copy(
                            tapIdentity = StepperAction.MINUS_TAPPED,
                        )
                    )
                    listener.onItemClicked(data, vh.getBindingAdapterPosition())
                }
            }
            // Codes 3, 4 and 5 pass -1 as the position because these clicks are not tied to an
            // adapter row.
            3 -> {
                val listener = host as ItemActionListener?
                val data = extra as ButtonData?
                listener?.onItemClicked(data, -1)
            }
            // Only the header's subtitle1 is forwarded, not the whole header; extra is cast as
            // non-null here, unlike codes 3 and 5.
            4 -> {
                val listener = host as ItemActionListener?
                val data = extra as HeaderDataType2
                listener?.onItemClicked(data.subtitle1, -1)
            }
            5 -> {
                val listener = host as ItemActionListener?
                val data = extra as IconData?
                listener?.onItemClicked(data, -1)
            }
            // A tap is ignored unless rating is enabled. When it is, the stars are redrawn only if
            // updateRatingUIOnClickEnabled is set, the callback fires if present, and haptic
            // feedback follows in every enabled case.
            6 -> {
                val hpRatingView = host as HPRatingView
                val item = extra as HPRatingView.RatingItem
                if (hpRatingView.ratingEnabled) {
                    val rating = item.rating
                    if (hpRatingView.updateRatingUIOnClickEnabled) {
                        hpRatingView.updateRatings(rating)
                    }

                    hpRatingView.onRatingClick?.invoke(rating)

                    view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
            }
            7 -> {
                val hpEditOutletFragment = host as HPEditOutletFragment
                val contactInfo = extra as OutletContactInfo
                // The contact is emitted with the fixed source "outlet", and a missing isPrimary
                // is treated as false.
                hpEditOutletFragment.viewModel.emitContactData(
                    "outlet",
                    contactInfo.phoneNumber,
                    contactInfo.contactPerson,
                    contactInfo.isPrimary ?: false
                )
            }
            // Nothing happens when the CTA or its action is null; otherwise the action goes to the
            // cart view model's redirection handling.
            8 -> {
                val cta = host as CTA?
                val fragment = extra as HPCartActivityV4
                if (cta?.action != null){
                    cta.action?.let {
                        fragment.viewModel.handleActionRedirection(it)
                    }
                }

            }
            9 -> {
                val hpPanDetailsActivity = host as HpPanDetailsActivity
                val updatedBinding = extra as FormInputBinding

                // Field mapping: thirdInput holds the PAN, secondInput the entity name, firstInput
                // the registration date, which is passed through nullIfBlankSafe.
                val pan = updatedBinding.thirdInput.text.toString()
                val entity = updatedBinding.secondInput.text.toString()
                val dateOfReg = updatedBinding.firstInput.text.toString().nullIfBlankSafe()

                // Without a complete CTA or an action on it the click does nothing; only
                // "ENDPOINT" actions are built here.
                hpPanDetailsActivity.viewModel.completeCta?.let { completeCta ->
                    completeCta.action?.let { action ->
                        when (action.actionType) {
                            "ENDPOINT" -> {
                                // The action data is turned into JSON and parsed back as
                                // EndPointData; a parse failure is printed and yields null rather
                                // than propagating.
                                val endPointData = action.actionData.toJsonString()
                                    ?.let {
                                        try {
                                            SharedAppState.sharedGson.fromJson<EndPointData>(
                                                it,
                                                object : TypeToken<EndPointData>() {}.type
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                val params = endPointData?.params?.toJsonObjectOrNull()

                                // Rebuilds the params: string primitives are re-added with
                                // addProperty, every other value is added as is. For example,
                                // {"id":"7","n":3} becomes {"id":"7","n":3} before the document
                                // fields are appended.
                                val newJson = JsonObject()
                                params?.let {
                                    params.entrySet().forEach { item ->
                                        val value = params[item.key]
                                        if (value is JsonPrimitive
                                            && value.isJsonPrimitive
                                            && value.asJsonPrimitive.isString
                                        ) {
                                            newJson.addProperty(item.key, params[item.key].asString)
                                        } else {
                                            newJson.add(item.key, params[item.key])
                                        }
                                    }
                                }
                                // These four keys are written after the copied params, so they
                                // replace any param with the same name. A null registration date
                                // is stored as JSON null.
                                newJson.addProperty("documentType", "PAN")
                                newJson.addProperty("documentNumber", pan)
                                newJson.addProperty("entityName", entity)
                                newJson.addProperty("dateOfRegistration", dateOfReg)
                                // If endPointData is null, the rebuilt object is dropped and
                                // submitDocumentDetails receives null.
                                endPointData?.params = newJson
                                hpPanDetailsActivity.viewModel.submitDocumentDetails(
                                    endPointData,
                                    "PAN"
                                )
                            }

                            else -> {
                                // Any action type other than "ENDPOINT" goes to the view model's
                                // generic action handling, and the form values are not used.
                                hpPanDetailsActivity.viewModel.handleAction(action)
                            }
                        }
                    }

                }
            }
            10 -> {
                val binding =
                    host as ActivityHpRestPersonalDetailsBinding
                val hpRestPersonalDetailsActivity =
                    extra as HpRestPersonalDetailsActivity
                val name = binding.nameInput.text.toString()
                val designation = binding.designationInput.text.toString()
                // The loader is switched on before the update is requested, so the loading state
                // is visible while it runs; setValue expects the main thread, which click
                // callbacks run on.
                hpRestPersonalDetailsActivity.viewModel.loaderState.setValue(true)
                hpRestPersonalDetailsActivity.viewModel.updatePersonalDetails(name, designation)
            }
            11 -> {
                val cta = host as CTA?
                val fragment = extra as HPListingFragment
                // Only a non-null CTA action reaches the listing view model.
                cta?.action?.let {
                    fragment.viewModel.onCtaClicked(it)
                }

            }
            12 -> {
                val binding = host as ReferralBinding
                val activityV2 = extra as HpReferralActivityV2
                // The typed referral code is passed to the secondary CTA handler as is, including
                // when it is empty.
                val redirectionValue = binding.referralCodeInput.text.toString()
                activityV2.viewModel.onSecondaryCtaClick(redirectionValue)
            }

            13 -> {
                val finalData = host as PopupModalActionData
                val finalInfo = extra as HPModalActivity
                // Only the first CTA's tracking params are tracked, and only when that CTA exists
                // and has them.
                finalData.ctas?.getOrNull(0)?.trackingParams?.let {
                    AnalyticsTracker.trackPayload(it)
                }
                // The activity is finished from inside a coroutine started through launch, after
                // tracking has been sent.
                finalInfo.launch {
                    finalInfo.finish()
                }
            }

            14 -> {
                val npsFragment = host as HPNPSFragment
                val ratingDataItem = extra as HPNPSInteractor.RatingDataItem
                // The keyboard is closed before the rating is recorded.
                view!!.dismissKeyboard()

                with(npsFragment) {
                    viewModel.onRatingSelected(ratingDataItem.rating)
                    // The interactor is cast to HPNPSInteractor, and the tracking action is sent
                    // only when npsData and its trackingAction are both non-null.
                    with(viewModel.interactor as HPNPSInteractor) {
                        npsData?.trackingAction
                    }?.run {
                        AnalyticsTracker.trackAction(this)
                    }
                }
            }

            15 -> {
                val actionListener = host as HPOrderDetailsDeliveryFragment
                val redirectionAction =
                    extra as RedirectionController.RedirectionRequest

                with(actionListener) {
                    // The delivery fragment and the prepared request are handed straight to
                    // RedirectionController, which performs the redirection.
                    RedirectionController.handleFragmentAction(actionListener, redirectionAction)
                }
            }
            16 -> {
                val actionListener = host as HPOrderDetailsIssuesFragment
                val redirectionAction =
                    extra as RedirectionController.RedirectionRequest

                with(actionListener) {
                    // Same delegation as code 15, with the issues fragment as the target.
                    RedirectionController.handleFragmentAction(actionListener, redirectionAction)
                }
            }
            17 -> {
                val orderCancelInfo = host as OrderCancelInfo?
                val fragment = extra as HPOrderDetailsSummaryFragment
                fragment.run {
                    // The request is built from the cancel CTA's action, with its data and
                    // tracking params serialized to JSON strings and no args.
                    val redirectionAction =
                        RedirectionController.RedirectionRequest(
                            actionType = orderCancelInfo?.cta?.action?.actionType,
                            actionData = orderCancelInfo?.cta?.action?.actionData.toJsonString(),
                            args = arrayOf(),
                            trackingParams = orderCancelInfo?.cta?.action?.trackingParams.toJsonString()
                        )
                    // The event is posted only for a non-blank action type, so a null
                    // OrderCancelInfo or CTA leads to no redirection.
                    if (!redirectionAction.actionType.isNullOrBlank()) {
                        viewModel.redirectionEvent.setValue(redirectionAction)
                    }
                }
            }
            18 -> {
                val deliveryStatusInfo = host as DeliveryStatusInfo?
                
                val fragment = extra as HPOrderDetailsSummaryFragment
                fragment.run {

                    // The tracking value is copied only when it exists, the view is active and the
                    // activity is not destroyed; the toast appears only after a copy.
                    deliveryStatusInfo?.trackingInfo?.let { item ->
                        item.value?.let {
                            if (isViewActive()) {
                                activity?.let { act ->
                                    if (!act.isDestroyed) {
                                        val clipboard =
                                            requireActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val clip: ClipData =
                                            ClipData.newPlainText("data", it)
                                        clipboard.setPrimaryClip(clip)
                                        showToast(
                                            HPToastPOJO("Copied to clipboard")
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            19 -> {
                val fragment = host as RefundJourneyPopup
                val footer = extra as RefundJourneyFooter?

                (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let { clipboard ->
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("label", footer?.value)
                    )
                }
                fragment.showToast(
                    HPToastPOJO("Copied to clipboard")
                )
            }
            20 -> {
                val fragment = host as HPIssueTicketDetailsFragment
                val mode = extra as Mode
                with(fragment) {
                    // The mode's CTA is handed to the ticket-details view model as is, even when
                    // it is null.
                    viewModel.let { viewModel ->
                        viewModel.onModeCtaClicked(mode.cta)
                    }
                }
            }
            21 -> {
                val fragment = host as HPReportIssuesFragment
                val item = extra as HPOrderDetailsInteractor.ReportIssueInfo
                with(fragment) {
                    // The issue's action is passed to redirectForCta unchanged.
                    viewModel.redirectForCta(item.action)
                }
            }
            22 -> {
                val fragment = host as HPParchiCartActivity
                val data = extra as ParchiBottomContainer?

                fragment.viewModel.onBottomCtaClicked(data?.primaryCTA?.action)
            }
            23 -> {
                val action = host as FullPageExpressPopupData?
                val fragment = extra as HPFullPageExpressActivity
                // The screen's job is cancelled before the action is handled; without a CTA action
                // the job keeps running.
                action?.getCta()?.action?.let {
                    fragment.job?.cancel()
                    fragment.viewModel.handleAction(it)
                }
            }
            24 -> {
                val appModePopup = host as HpAppModePopup
                val appModePopupData = extra as AppModePopupData?
                appModePopup.viewModel.onPrimaryCtaClick(appModePopupData?.cta?.action)
            }
            25 -> {
                val data = host as NEFTPopupData?
                val fragment = extra as HPCreditPayViaNEFTBottomSheet
                val action = data?.cta?.action.toJsonString()
                // The serialized action is returned to the parent through the fragment result
                // under these keys, and the sheet is dismissed afterwards.
                fragment.parentFragmentManager.setFragmentResult(
                    "credit_neft_request_key",
                    bundleOf("credit_neft_fragment_result_data_key" to action)
                )
                fragment.dismiss()
            }
            26 -> {
                val quickLinksDetailFragment = host as HPQLDetailFragment
                val data = extra as CTA
                with(quickLinksDetailFragment){
                    data.run {
                        viewModel.let {viewModel->
                            val action = action
                            // Actions without an actionType are ignored here.
                            if(action?.actionType != null){
                                viewModel.handleAction(action)
                            }
                        }
                    }
                }
            }

            27 -> {
                val aiCamera = host as AiCamera
                val fragment = extra as HPServiceableFragment
                // Unlike the other branches, this one serializes with the GsonHolder Gson
                // instance, so a null action data or tracking object becomes the string "null"
                // instead of null.
                val redirectionAction =
                    RedirectionController.RedirectionRequest(
                        actionType = aiCamera.action?.actionType,
                        actionData = GsonHolder.get().toJson(aiCamera.action?.actionData),
                        args = arrayOf(),
                        trackingParams = GsonHolder.get().toJson(aiCamera.action?.trackingParams)
                    )

                RedirectionController.handleFragmentAction(fragment, redirectionAction)
            }
            28 -> {
                val fragment = host as HPServiceableFragment
                val topContainer = extra as TopContainer?
                if (ElsaVoManager.managerState is ElsaVoManager.ManagerState.ActiveManagerState) {
                    val actionListener = fragment.parentViewModel
                    actionListener.onHeaderActionClick(topContainer?.subtitleAction)
                }
            }
            else -> {
                val downloadSoaActivity = host as HpSoaDownloadActivity
                val trackingParams = extra as CTA?
                with(downloadSoaActivity.viewModel){
                    // Download progress is set before the tracking event, and the event is sent
                    // only when the CTA's tracking params serialize to a non-null string.
                    setDownloadInProgress(true)
                    val action = trackingParams?.trackingParams.toJsonString()
                    action?.let {
                        AnalyticsTracker.sendEventWithDefaults(it)
                    }
                }
            }
        }
    }
}
