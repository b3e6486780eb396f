/*
 * Routes one View click to one of a dozen screen-specific handlers, chosen by an integer action
 * code and fed three untyped arguments whose meaning depends on that code. onClick switches on
 * actionType and casts firstArg, secondArg and thirdArg to the types that branch expects, so a
 * caller must pair each code with matching objects or the cast throws ClassCastException. The
 * product branches read a quantity and an input type from a CTA's JSON action data with the shared
 * Gson in GsonHolder. Several branches send tap tracking on a background coroutine before passing
 * the click on to a listener, view model or dialog.
 */
package com.elsavo.app.hpuikit

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.popups.ProUnlockedPopup
import com.zomato.android.zcommons.popups.ProUnlockedPopupViews
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.PopupViewHolder
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxFocusAction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.application.services.partner.atomic.PartnerAtomicTracker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Each instance carries a fixed action code and its three arguments, and the code is meant to be
 * one of the companion constants. Any value not matched in onClick falls to the text-field branch
 * at the end.
 */
class ActionClickListener2(
    val actionType: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : View.OnClickListener {
    /**
     * Each branch only reads its own arguments and stores nothing back on the listener, so the
     * same instance can handle repeated clicks.
     */
    override fun onClick(v: View?) {
        when(actionType) {
            ACTION_RETRY_CLICK -> {
                (firstArg as HPRetryView<*>).apply {
                    val retryPOJO = secondArg as HPRetryView.RetryPOJO

                    // both the hosting activity and the parent fragment are notified
                    (activity as? HPRetryView.RetryListener)?.onRetry(retryPOJO.requestType)
                    (parentFragment as? HPRetryView.RetryListener)?.onRetry(retryPOJO.requestType)

                    // The retry view is dismissed only after both retry callbacks have run with
                    // the request type.
                    dismiss()
                }
            }
            ACTION_DISMISS_BANNER -> {
                (firstArg as HPTestBannersPopup).dismiss()
            }
            ACTION_PDP_CALL_TO_ACTION -> {
                // When type is null, neither condition below matches and the click does nothing.
                val type = firstArg as String?
                val data = secondArg as HPProductDetailsFragment
                val cta = thirdArg as Tag
                // "NOTIFY_OOS" calls the out-of-stock handler whatever the CTA holds, while
                // "ENDPOINT" also needs a non-null CTA action, which this check ensures before the
                // !! below.
                if (type == "NOTIFY_OOS") {
                    data.viewModel.handleOutOfStockNotifyMe()
                } else if (type == "ENDPOINT" && cta.cta?.action != null) {
                    data.viewModel.handleCtaAction(cta.cta?.action!!)
                }
            }
            ACTION_INCREMENT_QTY -> {
                val cta = firstArg as Tag
                val info = secondArg as HPProductDetailsInteractor.ProductInfo
                val fragment = thirdArg as HPProductDetailsFragment

                // Creates the shared Gson on first use, and later clicks reuse GsonHolder.gson.
                if(GsonHolder.gson == null)
                GsonHolder.gson = Gson()
                val g = GsonHolder.gson!!
                // The whole actionData is parsed into a JsonObject. When that gives null, both
                // inputType and quantityVal end up null.
                val json: JsonObject? = g.fromJson(cta.cta?.action?.actionData, JsonObject::class.java)
                val inputType: String? = json?.let {
                    try {
                        if(it.has("InputType")) {
                            // The field is read as a string and parsed again as JSON, so a
                            // non-primitive value or a parse error gives null instead of throwing.
                            g.fromJson<String>(it.get("InputType")?.asString, object : TypeToken<String>() {}.type)
                        } else null
                    } catch (e: Exception) { null }
                }
                val quantityVal: Int? = json?.let {
                    try {
                        if(it.has("Quantity")) {
                            // {"Quantity":"3"} and {"Quantity":3} both read "3" through asString
                            // and parse to 3, while {"Quantity":"abc"} throws inside the try and
                            // yields null.
                            g.fromJson<Int>(it.get("Quantity")?.asString, object : TypeToken<Int>() {}.type)
                        } else null
                    } catch (e: Exception) { null }
                }

                // A missing or unreadable quantity becomes 0 here.
                val action = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantityVal ?: 0)

                // The product's requiredQty is set from the action before triggerAction is called
                // with the parsed input type.
                info.product?.requiredQty = action.count
                fragment.viewModel.triggerAction(action, inputType)
            }
            ACTION_ADD_TO_CART_CLICK -> {
                val cta = firstArg  as Tag
                val holder = secondArg as ProductCardBinding
                val config = thirdArg as HPListingProductWidgetConfig

                if(GsonHolder.gson == null)
                GsonHolder.gson = Gson()
                val g=GsonHolder.gson!!
                // This parses the same way as the increment branch: quantity and input type each
                // come out null when absent or unparsable.
                val jsonObj: JsonObject? = g.fromJson(cta.cta?.action?.actionData, JsonObject::class.java)
                val quantityVal: Int? = jsonObj?.let {
                    try {
                        if(it.has("Quantity")) {
                            g.fromJson<Int>(it.get("Quantity")?.asString, object : TypeToken<Int>() {}.type)
                        } else null
                    } catch (e: Exception) { null }
                }

                // Unlike the increment branch, a null quantity is passed to the Active state as it
                // is, not turned into 0.
                val state = HPStepperView.State2.Active(quantityVal)
                // The stepper shows the Active state at once, with the signed-in outlet's CTA text
                // when there is one.
                holder.stepper.applyState(state, SignedInUserCache.getSignedInUserResponse()?.outlet?.ctaText)

                // Nothing is sent when the config has no view model, though the stepper has
                // already changed.
                config.viewModel?.apply {
                    // The object returned by copy() gets the quantity, a Loading status and the
                    // input type before it goes to handleAction with the add-to-cart tag.
                    handleAction((config.copy() as HPListingProductWidgetConfig).apply {
                        product?.requiredQty = quantityVal
                        addingToCartStatus = HPStepperView.State2.Loading
                        inputType = jsonObj?.let {
                            try {
                                if(it.has("InputType")) {
                                    g.fromJson<String>(it.get("InputType")?.asString, object : TypeToken<String>() {}.type)
                                } else null
                            } catch (e: Exception) { null }
                        }
                    }, "action_filter_add_to_cart_click")
                }
            }
            ACTION_CUSTOM_ALERT_POPUP_CONTENT_VIEW ->{
                val data = firstArg as CustomAlertPopupData
                val views = secondArg as ProUnlockedPopupViews
                // The weak reference's target is cast to Activity, so a cleared reference passes a
                // null Activity to the handlers below.
                val context = thirdArg as WeakReference<*>

                // With no action button or no click action, dispatch is skipped, but tracking and
                // dismissal below still run.
                data.actionButton?.clickAction?.let { clickAction ->
                    when (clickAction.actionType) {
                        "custom_alert" -> {
                            (clickAction.actionData as? AlertData)?.apply {
                                // A "custom_alert" action carrying AlertData opens another popup
                                // of this kind. Other data under that type does nothing.
                                ProUnlockedPopup.showProUnlockedPopup(
                                    views.commonsKitTag,
                                    views.actionButton.context,
                                    context.get() as Activity?,
                                    this
                                )
                            }
                        }
                        else -> {
                            // Every other action type goes to the click handler registered for the
                            // popup's commons tag, if there is one.
                            CommonsRegistry.clickActionHandlerFor(views.commonsKitTag)
                                ?.handleClickAction(
                                    clickAction,
                                    context.get() as Activity?,
                                    flowType = ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                        }
                    }
                }

                // Tracking runs only when a UI tracker exists, and events are sent on a
                // Default-dispatcher coroutine so the click does not wait for them.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.getUiTracker()?.apply {
                    data.actionButton?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }

                // The dismiss listener runs last, after dispatch and after the tracking job has
                // been launched.
                views.dismissListener?.onDismiss()
            }
            ACTION_RECOMMENDED_SEARCH_ITEM ->{
                // clicks on recommended search items need no handling here
            }
            ACTION_CHAT_RESEND -> {
                val message = firstArg as ChatBubbleData2
                val mainFragment = secondArg as ChatMainWindowFragment
                val warningDialog = thirdArg as Dialog

                // The event is logged with the message id before the status update.
                ChatEventTracker.trackEventWithDetails("CLICKED_DELETE_FAILED_MESSAGES", message.messageId)
                val messageId = message.messageId
                // The status update is skipped when the fragment has no view model, yet
                // errorMessage is still cleared and the dialog still closed.
                mainFragment.viewModel?.updateMessageStatus(messageId, true)

                mainFragment.errorMessage = null
                // A dialog that is already closed is left alone.
                if (warningDialog.isShowing) {
                    warningDialog.dismiss()
                }
            }
            ACTION_UI_TRACKING_DATA -> {
                val trackingData = firstArg as UiTrackingData?
                val listener = secondArg as View.OnClickListener
                val clickedView = thirdArg as View
                // Tracking is skipped when the data is null or disables click tracking. The
                // wrapped listener runs in both cases, after any tracking.
                if(trackingData != null && !trackingData.disableClickTracking()) {
                    AtomicLibUtils.providers?.getUiTracker()?.trackView(trackingData)
                }
                listener.onClick(clickedView)
            }
            ACTION_POP_UP -> {
                (firstArg as PopupViewHolder).apply {
                    // The AlertData must have a negative action, because it is unwrapped with !!.
                    // The negative-button callback runs before any tracking.
                    communicator.onNegativeButtonClicked((secondArg as AlertData).negativeAction!!)
                    val button = thirdArg as ButtonData
                    // Tap events go out only when the button allows click tracking and a tracker
                    // exists, and they are sent on a background coroutine.
                    if(!button.disableClickTracking()) {
                        AtomicLibUtils.providers?.getUiTracker()?.apply {
                            button.trackingDataList?.let { trackingDataList ->
                                GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                    PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                                }
                            }
                        }
                    }
                }
            }
            ACTION_FEEDBACK_BUTTONS_V2_SNIPPET1_ORDERID -> {
                val flipData = firstArg as ButtonFlipData
                val snippetView = secondArg as OrderHistorySnippetType2View
                // position may be null and reaches the interaction unchanged.
                val position = thirdArg as Int?

                com.facebook.internal.security.SharedAppState.uiInitProvider?.getUiTracker()?.apply {
                    flipData.flipButton?.button?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }

                // The click action comes from the flip button's inner button, and a missing button
                // passes null.
                snippetView.interaction?.onFeedbackButtonClicked(flipData.flipButton?.button?.clickAction, position)
            }
            ACTION_ZV2_RES_CARD_TYPE4 -> {
                val button = firstArg as ButtonData
                val card = secondArg as ZV2RestaurantCardType4
                // clickAction may be null and is handed to the card listener as given.
                val clickAction = thirdArg as ActionItemData?

                com.facebook.internal.security.SharedAppState.uiInitProvider?.getUiTracker()?.apply {
                    button.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // The card listener is called after the tracking step, whether or not a tracker
                // exists.
                card.listener?.onActionClicked(clickAction)
            }
            else -> {
                // Every action code not matched above lands here, so its arguments must be a text
                // field, its data and the owning snippet.
                val field = firstArg as ZTextInputField
                val data = secondArg as TextFieldData
                val snippet = thirdArg as TextBoxSnippet

                // The field is made editable before the focus click action is handled.
                field.setEditable(true)
                // An action that removes a snippet item gets its focusAction bound to this snippet
                // before it reaches the action listener.
                if (data.clickActionRequestFocus?.actionData is RemoveSnippetItemActionData) {
                    val removeData =
                        data.clickActionRequestFocus?.actionData as? RemoveSnippetItemActionData
                    removeData?.apply {
                        focusAction = TextBoxFocusAction(snippet)
                    }
                }
                // This is called even when clickActionRequestFocus is null, and the null is passed
                // on.
                snippet.actionListener?.handleClickAction(data.clickActionRequestFocus)
            }
        }
    }

     /**
      * Each code is passed as actionType, selects one branch in onClick and fixes which types its
      * three arguments must have.
      */
     companion object {
        const val ACTION_RETRY_CLICK = 0
        const val ACTION_DISMISS_BANNER = 1
        const val ACTION_PDP_CALL_TO_ACTION = 2
        const val ACTION_INCREMENT_QTY = 3
        const val ACTION_ADD_TO_CART_CLICK = 4
        const val ACTION_CUSTOM_ALERT_POPUP_CONTENT_VIEW = 6
        const val ACTION_RECOMMENDED_SEARCH_ITEM = 7
        const val ACTION_CHAT_RESEND = 8
        const val ACTION_UI_TRACKING_DATA = 9
        const val ACTION_POP_UP = 10
        const val ACTION_FEEDBACK_BUTTONS_V2_SNIPPET1_ORDERID = 11
        const val ACTION_ZV2_RES_CARD_TYPE4 = 12

    }
}
