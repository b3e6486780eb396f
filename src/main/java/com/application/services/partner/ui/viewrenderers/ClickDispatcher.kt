/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer kind given at
 * construction, with target and payload cast to whatever types that branch expects. Every branch
 * casts both values, so a caller must pair each kind with matching target and payload types; a
 * mismatched non-null value throws ClassCastException when the click happens. Most branches hand
 * the click to a view model, fragment, activity, dialog or RedirectionController, while a few
 * first build a request body or a fragment result. Beyond the three constructor values the
 * dispatcher holds no state, so one instance can serve repeated clicks.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.CheckboxTextExpandableViewRenderer
import com.application.services.uikit.snippet.StepperAction
import com.application.services.uikit.snippet.StepperSnippetType1Data
import com.application.services.uikit.snippet.StepperSnippetType1VR
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.genericHeader.HeaderDataType3
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.facebook.internal.security.SharedAppState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.databinding.PinCodeDialogBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.hpuikit.utilities.performHapticClick
import com.elsavo.app.hpuikit.utilities.toText
import com.elsavo.app.profile.HPDeleteAccountInfoFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.v2.base.DismissDialogSuspend
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.PanDetails
import com.elsavo.app.v2.beans.ParchiTopContainerImage
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.listing.CategoriesMenuPopupListener
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.modal.DelayedModalFinish
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.nps.NpsSubmitBlock
import com.elsavo.app.v2.orderdetails.HPIssueTicketModeAction
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.SlotErrorPopupData
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.utilities.toMenuItems
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens: [kind] selects the handler, [target] and [payload] carry its inputs.
 */
class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {
    /**
     * The clicked view v is only read by kind 13, which dereferences it with !!; every other
     * branch ignores it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Nothing happens when target is null; otherwise the holder's right CTA action is
            // turned into text, which may be null, and passed to onClose.
            0 -> {
                (target as HPTextImageType2ViewHolder.CloseClickHandler?)?.let { handler ->
                    val viewHolder = payload as HPTextImageType2ViewHolder
                    handler.onClose(viewHolder.item?.rightCta1?.action?.toText())
                }
            }

            1 -> {
                val vh = target as ViewBindingViewHolder<*>
                val vr = payload as CheckboxTextExpandableViewRenderer
                // Returns early when the holder has no bound item, so the listener never receives
                // a null item.
                val item = vh.item as CheckboxTextExpandableData? ?: return
                // Clicks on disabled items are dropped here, so the listener only hears about
                // items that can change.
                if (item.isEnabled) {
                    // The position is read at click time rather than at bind time, so it reflects
                    // any moves since binding; "checkbox_click" tells the listener what kind of
                    // change occurred.
                    vr.listener?.onItemChanged(item, vh.bindingAdapterPosition, "checkbox_click")
                }
            }

            2 -> {
                val vr = target as StepperSnippetType1VR
                val vh = payload as ViewBindingViewHolder<*>
                // copy marks the tap as a decrease on a new data instance and leaves the bound
                // item untouched; if the holder has no item, the listener receives null.
                vr.interactionListener?.onItemClicked(
                    (vh.item as StepperSnippetType1Data?)?.copy(tapIdentity = StepperAction.DECREASE),
                    vh.bindingAdapterPosition
                )
            }

            // Kinds 3 and 4 are not tied to a list row, so both pass -1 as the position; kind 4
            // forwards only the header's title, not the whole header.
            3 -> (target as ItemActionListener?)?.onItemClicked(payload as IconData?, -1)
            4 -> (target as ItemActionListener?)?.onItemClicked((payload as HeaderDataType3).title, -1)

            /**
             * Invoke the verify listener when the entered pincode has six characters
             */
            5 -> {
                val binding = target as PinCodeDialogBinding
                val dialog = payload as HPPincodePopup

                // The input is read only when verify is tapped, not on every keystroke.
                val text = binding.pinInput.text?.toString()
                // Only an entry of exactly six characters goes through: "12345" is ignored and
                // "123456" is passed to onPincodeTextChanged.
                if (!text.isNullOrEmpty() && text.length == 6) {
                    dialog.onPincodeTextChanged?.invoke(text)
                }
            }

            /**
             * Sends the delete-account OTP for the selected reason in HPDeleteAccountInfoFragment
             */
            6 -> {
                val fragment = target as HPDeleteAccountInfoFragment
                val reason = payload as Reason
                // viewModel is read through .value, so the view model is resolved when this click
                // runs.
                fragment.viewModel.value.sendDeleteOtp(reason)
            }

            /**
             * Performs the PAN details CTA action in HPEditOutletFragment
             */
            7 -> {
                val fragment = target as HPEditOutletFragment
                // A null payload leads to a null action being passed on, so handleCtaAction
                // receives null.
                val details = payload as PanDetails?
                fragment.viewModel.handleCtaAction(details?.cta?.action)
            }

            /**
             * Redirects to the CTA's action
             */
            8 -> {
                val itemCta = target as CTA?
                val code = payload as HPCartActivityV3
                // The redirect only runs when the CTA and its action are both present; a null
                // target does nothing.
                if (itemCta?.action != null) {
                    itemCta.action?.let { action ->
                        code.viewModel.redirectToCtaAction(action)
                    }
                }
            }

            /**
             * Redirects with the checkout container's info CTA
             */
            9 -> {
                val data = target as CheckoutContainerData
                val holder = payload as HPCartActivityV4
                // The info CTA's type, data and tracking parameters are unpacked into a request
                // with no extra args; any missing part becomes null.
                RedirectionController.handleActivityAction(
                    holder, RedirectionController.RedirectionRequest(
                        actionType = data.infoCTA?.action?.actionType,
                        actionData = data.infoCTA?.action?.actionData?.toText(),
                        args = arrayOf(),
                        trackingParams = data.infoCTA?.action?.trackingParams.toText()
                    )
                )
            }

            10->{
                val dialog = target as HpShopImageBottomSheet
                val data = payload as ShopImagePopupData?
                val action=data?.cameraCTA?.action

                // The result is posted to the parent fragment manager under this request key
                // before dismissing, so a listener registered there with the same key receives the
                // camera CTA action, which may be null.
                dialog.parentFragmentManager.setFragmentResult(
                    "fragment_shop_result_request_key",
                    Bundle().apply { putParcelable("fragment_shop_result_data_key", action) }
                )
                dialog.dismiss()
            }

            11->{
                val fragment = target as HPListingFragment
                val category = payload as CTA
                val vm = fragment.viewModel
                // The args array is positional, holding menu items, the selected category name, a
                // listener bound to the view model and the listing filters, so its order must
                // match whatever handles "CATEGORY_MENU_POPUP".
                vm.redirectionEvent.value = RedirectionController.RedirectionRequest(
                    actionType = "CATEGORY_MENU_POPUP",
                    args = arrayOf(
                        vm.categoryConfigs.toMenuItems(),
                        vm.selectedCategory?.name,
                        CategoriesMenuPopupListener(vm),
                        (vm.interactor as HPListingInteractor).listingFilters
                    )
                )
                // The tapped category's tracking parameters are sent only when they convert to
                // non-null text.
                val token = category.action?.trackingParams.toText()
                token?.let { AnalyticsTracker.trackAction(it) }

            }


            12->{
                val data = target as PopupModalActionData
                val selfActivity = payload as HPModalActivity
                // Dismiss tracking is sent before the modal is finished, and only when the data
                // carries tracking parameters.
                data.dismissCtaTrackingParams?.let { AnalyticsTracker.trackPayload(it) }
                // Finishing runs as a coroutine launched on the activity, so it happens after this
                // click handler returns.
                selfActivity.launch {
                    DelayedModalFinish(selfActivity)
                }
            }

            13->{
                val npsPopup = target as HPNPSPopup
                val ratingDataItem = payload as HPNPSInteractor.RatingDataItem
                // Haptic feedback needs the clicked view; a null v throws here before anything is
                // submitted.
                v!!.performHapticClick()
                val block = NpsSubmitBlock(npsPopup, ratingDataItem)
                // The dismiss-and-submit work runs on the main dispatcher inside a coroutine, so
                // the rating tracking below is sent without waiting for it to finish.
                npsPopup.launch(Dispatchers.Main) {
                    DismissDialogSuspend(npsPopup, block = block)
                }
                // The interactor is cast to HPNPSInteractor to read the first-page rating tracking
                // parameters; nothing is tracked when the NPS data or parameters are null.
                val token = (npsPopup.viewModel.interactor as HPNPSInteractor).npsData?.npsPage1RatingTrackingParams
                token?.let {
                    AnalyticsTracker.trackAction(it)
                }
            }

            14->{
                val fragment = target as HPOrderDetailsIssuesFragment
                val issue = payload as HPOrderDetailsInteractor.OrderDetailsIssuesInfo
                // Only the issue's pendingIssue is passed on, not the whole issue info.
                fragment.viewModel.onIssueClick(issue.pendingIssue)
            }

            15->{
                val fragment = target as HPOrderDetailsSummaryFragment
                val block = payload as RedirectBlock
                val vm = fragment.viewModel
                val action = block.redirectionTab
                // The block's redirection tab is looked up among the tabs built from the current
                // order details; a null result means no matching tab.
                val tabIndex = HPOrderDetailsInteractor.findTabIndex(
                    action,
                    (vm.interactor as HPOrderDetailsInteractor).orderDetails?.buildOrderTabs()
                )
                // The event is only updated when a tab index was found, so a missing tab leaves
                // the event unchanged.
                tabIndex?.let {
                    vm.badgeCountEvent.value = it.toInt()
                }
            }

            16->{
                val fragment = target as HPOrderDetailsSummaryFragment
                val model = payload as Mode
                val vm = fragment.viewModel
                val cta = model.cta
                // The ticket action is launched in the view model's scope on its own dispatcher,
                // so it is tied to the view model's lifetime rather than the fragment's.
                vm.viewModelScope.launch(vm.dispatcher) {
                    HPIssueTicketModeAction(cta, vm)
                }
            }

            17 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                val info = payload as DeliveryStatusInfo?
                val vm = fragment.viewModel
                // A null payload passes a null CTA to redirectForCta.
                vm.redirectForCta(info?.cta)
            }

            18->{
                val fragment = target as HPParchiCartActivity
                // The list cast is unchecked, so element types are only checked when sectionId is
                // read.
                val timeSlots = payload as List<ParchiTopContainerImage>?
                val currentTab = fragment.currentImageIndex
                // Steps back one image; at index 0 nothing happens. With currentImageIndex 2, the
                // slot at index 1 is used and its sectionId is bound and selected.
                if (currentTab - 1 >= 0) {
                    val tab = timeSlots?.getOrNull(currentTab - 1)
                    // The top container gets null when the list or the previous slot is missing.
                    val tabId = if (timeSlots != null && tab != null) tab.sectionId else null
                    fragment.bindTopContainer(tabId)
                    // For the same missing slot, selectSection receives 0 rather than null.
                    fragment.viewModel.selectSection(timeSlots?.getOrNull(currentTab - 1)?.sectionId ?: 0)
                }
            }

            19 -> {
                val cta = target as CTA?
                val actionParam = payload as HPPaymentStatusActivityV2
                // The CTA action is handled first, then the CTA is stored as retry data, and only
                // then is the payment status fetched again.
                actionParam.handleCtaAction(cta?.action)
                actionParam.viewModel.retryCtaData.value = cta
                actionParam.viewModel.fetchPaymentStatus()
            }

            20 -> {
                val info = target as HPDueAmountPopup.HPDueAmountPopupInfo?
                val invoked = payload as HPDueAmountPopup
                // A click event is tracked only when the CTA action carries tracking parameters.
                info?.cta?.action?.trackingParams?.let {
                    AnalyticsTracker.trackClickEvent(it)
                }
                // The support call is made with an empty action string and the CTA's order number,
                // which is null when any part of the path is missing.
                invoked.exotelViewModel.callUserOnCustomerSupportWithOrderNumber(
                    action = "",
                    orderNumber = info?.cta?.action?.actionData?.orderNumber
                )
            }

            21->{
                val dialog = target as UniversalListPopupBottomSheet
                val data = payload as UniversalListPopupData?
                val action = data?.primaryCTA?.action

                // These keys differ from the shop-image keys in kind 10, so a listener must
                // register under "fragment_result_request_key" to receive the primary CTA action.
                dialog.parentFragmentManager.setFragmentResult(
                    "fragment_result_request_key",
                    Bundle().apply { putParcelable("fragment_result_data_key", action) }
                )
                // Dismissal follows the result being set, matching the order used in kind 10.
                dialog.dismiss()
            }
            22->{

                val data = target as AppModePopupData?
                val csHpAppModePopup = payload as HpAppModePopup
                // Without data the popup's performAction receives null.
                val action = data?.dismissIconAction
                csHpAppModePopup.performAction(action)


            }



            23->{
                val dialog = target as HPCartProductCheckPopup
                val itemCta = payload as CTA?
                dialog.viewModel.apply {
                    // Only CTA actions of type "ENDPOINT" submit anything; every other click on
                    // this popup is ignored.
                    itemCta?.action?.takeIf { it.actionType == "ENDPOINT" }?.let {
                        // Collects product ids of checked items inside category widgets; a
                        // selected item whose product or id is missing contributes 0.
                        val selectedItems = mutableListOf<Int>()
                        widgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>().forEach { category ->
                            category.productList?.forEach { item ->
                                if (item is HPCartV2ItemCbWidgetConfig && item.isSelected == true) {
                                    selectedItems.add(item.product?.id ?: 0)
                                }
                            }
                        }
                        // Stays null when actionData is missing or fails to parse; the exception
                        // is printed and the steps below then skip the body and submit null.
                        var jsonObject: EndPointData? = null
                        try {
                            jsonObject = it.actionData.toText()?.let { text ->
                                SharedAppState.sharedGson.fromJson<EndPointData>(text, object : TypeToken<EndPointData>() {}.type)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The parsed body is converted to a JsonObject so its keys can be copied.
                        val freshBody: JsonObject? =
                            jsonObject?.body?.let { val convertBody = it.toJsonObject()
                                convertBody
                            }

                        // Copy the body, keeping string primitives as plain string properties
                        val csBodyV1 = JsonObject()
                        // Each key of the parsed body is copied into a new object, with string
                        // primitives re-added as plain strings and every other value added as is.
                        freshBody?.keySet()?.forEach { key ->
                            val value = freshBody[key]
                            if(value.isJsonPrimitive && value.asJsonPrimitive.isString){
                                csBodyV1.addProperty(key,value.asString)
                            }else{
                                csBodyV1.add(key, value)
                            }
                        }
                        // Selected ids become a JSON array, so ids 11 and 42 yield
                        // "ProductIds":[11,42]; because JsonObject.add replaces an existing
                        // member, any earlier "ProductIds" in the body is overwritten.
                        val productIds = JsonArray()
                        selectedItems.forEach { id -> productIds.add(id) }
                        csBodyV1.add("ProductIds", productIds)
                        // The rebuilt body only replaces the old one when parsing succeeded.
                        jsonObject?.body = csBodyV1

                        // The submit source is "MOVE" in move mode and "REGULAR_BUYS" otherwise.
                        val source = if(isMoveMode) "MOVE" else "REGULAR_BUYS"
                        submitItems(jsonObject,source)
                    }
                }
            }

            24->{
                val dialog = target as HPSlotErrorBottomSheet
                val data = payload as SlotErrorPopupData?
                val action = data?.cta?.action
                // The slot-error sheet receives the CTA action, or null when the payload or its
                // CTA is missing.
                dialog.performAction(action)
            }

            25->{
                val dialog = target as WidgetBottomSheet
                val data = payload as UniversalListPopupData?
                val action = data?.secondaryCTA?.action
                // This branch reads the secondary CTA, unlike kind 21, which uses the primary one.
                dialog.handleCtaClick(action)
            }

            26->{
                val fragment = target as HPProductDetailsFragment
                val productItem = payload as ProductV2
                fragment.viewModel.apply {
                    // Handle order scheduling (endpoint type)
                    val action = productItem.orderSchedulingCTA?.action
                    // Endpoint actions are parsed and submitted directly, while any other non-null
                    // action goes through handleCtaAction; a null action does nothing.
                    if (action?.actionType == "ENDPOINT") {
                        val actionData = GsonHolder.gson.fromJson(action?.actionData, EndPointData::class.java)
                        // A missing source falls back to an empty string before submitEndpoint is
                        // called.
                        val endPointSource = actionData?.source ?: ""
                        submitEndpoint(actionData, endPointSource)
                    } else if (action != null) {
                        // For non-endpoint actions, redirect or perform action
                        handleCtaAction(action)
                    }
                }
            }

            27->{
                // The CTA's type, data and tracking parameters are unpacked into a request with no
                // args and handled against the fragment; a null CTA yields a request whose fields
                // are all null.
                val fragment = target as HPProductDetailsV2Fragment
                val itemCta = payload as CTA?
                RedirectionController.handleFragmentAction(
                    fragment,
                    RedirectionController.RedirectionRequest(
                        actionType = itemCta?.action?.actionType,
                        actionData = itemCta?.action?.actionData.toText(),
                        args = arrayOf(),
                        trackingParams = itemCta?.action?.trackingParams.toText()
                    )
                )
            }

            28->{
                // The click does nothing when the config has no view model; otherwise the CTA,
                // which may be null, is handled under "action_aero_bar_cta_click".
                val config = target as HPAeroBarWidgetConfig
                val item = payload as CTA?
                config.viewModel?.handleAction(item, "action_aero_bar_cta_click")
            }

            else->{
                // Every kind outside 0 to 28 lands here, so any unknown kind must come with a Tag
                // target and an HPCartItemErrorWidgetConfig payload.
                val ctaItem = target as Tag
                val widgetConfig = payload as HPCartItemErrorWidgetConfig
                // The tag's CTA action data is parsed into a generic JsonObject so optional fields
                // can be read by name.
                val jsonObject =
                    GsonHolder.gson.fromJson(ctaItem.cta?.action?.actionData, JsonObject::class.java)
                var qty: Int? = null
                jsonObject?.apply {
                    try {
                        // "Quantity" is read as a string and then parsed to Int, so "3" becomes 3;
                        // a missing key gives null, and a parse failure is caught and also leaves
                        // qty null.
                        qty = if (has("Quantity")) GsonHolder.gson.fromJson<Int>(
                            get("Quantity")?.asString,
                            object : TypeToken<Int>() {}.type
                        ) else null
                    } catch (e: Exception) {
                    }
                }
                // Nothing is added to the cart when the widget config has no view model.
                widgetConfig.viewModel?.let { viewModel ->
                    val action = "action_add_item_to_cart"
                    // The copied config carries the requested quantity, the loading stepper state
                    // and the input type into handleAction.
                    val modifiedConfig =
                        widgetConfig.copy() as HPCartItemErrorWidgetConfig
                    modifiedConfig.product?.requiredQty = qty
                    // Setting Loading lets the stepper show progress while the add-to-cart action
                    // runs.
                    modifiedConfig.addingToCartStatus = HPStepperView.State.Loading
                    var inputType: String? = null
                    jsonObject?.apply {
                        try {
                            // "InputType" is read the same way as "Quantity" and stays null when
                            // it is missing or fails to parse.
                            inputType =
                                if (has("InputType")) GsonHolder.gson.fromJson<String>(
                                    get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type
                                ) else null
                        } catch (e: Exception) {
                        }
                    }
                    modifiedConfig.inputType = inputType
                    // The modified copy is handed over under "action_add_item_to_cart".
                    viewModel.handleAction(modifiedConfig, action)
                }
            }
        }
    }
}
