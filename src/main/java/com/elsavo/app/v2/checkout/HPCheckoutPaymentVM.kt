/*
 * Holds the checkout payment screen's state and turns the interactor's payment response and the
 * user's widget actions into one-shot events for the view. handleAction takes each widget action
 * and either launches a coroutine or builds a popup or redirection request, which it publishes
 * through the base class's popupActionEvent and navigationEvent. updatePlaceOrderStatus works out
 * the place-order button from the payment response and the primary and secondary instruments. It
 * then stores the instrument it showed in tertiaryInstrument, so the next call can tell whether
 * the method changed. The repository and interactor are created in init on viewModelScope, and
 * every other method relies on them being set.
 */
package com.elsavo.app.v2.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusInteractor
import com.elsavo.app.v2.utilities.GetConfigTask
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCheckoutPaymentVM(application: Application) :
    BaseHPVM<HPCheckoutRepository, PaymentOptionsInteractor>(application) {

    val paymentOptions = ArrayList<Any>()
    val selectedOptions = ArrayList<Any>()
    val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()
    val checkoutResponse = SingleLiveEvent<CheckoutPaymentResponse?>()
    val errorMessage = SingleLiveEvent<String?>()
    val infoMessage = SingleLiveEvent<String?>()
    val paymentEvent = SingleLiveEvent<StartPaymentInfo?>()
    val popupDetailsEvent = SingleLiveEvent<Triple<String?, String?, String?>>()
    val stringPairEvent = SingleLiveEvent<Pair<String, String?>>()
    val nudgeEvent = SingleLiveEvent<HPNudgeView.HPNudgeInfo?>()
    val toggleEvent = SingleLiveEvent<Boolean?>()
    /**
     * Set only by updatePlaceOrderStatus, always together with placeOrderMessageEvent.
     */
    val placeOrderStatusEvent = SingleLiveEvent<HPPlaceOrderView.Status?>()
    /**
     * A JSON object with a single "message" key, whose value is null when no change message
     * applies.
     */
    val placeOrderMessageEvent = SingleLiveEvent<JsonObject?>()

    /** The popups this screen shows ([popupActionEvent]: COD warning, payment status). */
    val actionEvent: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    /** The placed order to pay on the web (page, return page, payment id), shown by [popupDetailsEvent]'s observer. */
    val orderPlacedEvent: SingleLiveEvent<Triple<String?, String?, String?>>
        get() = popupDetailsEvent

    /** The placed order's payment to make through the payment kit ([paymentEvent]). */
    val startPaymentEvent: SingleLiveEvent<StartPaymentInfo?>
        get() = paymentEvent

    /** The placed order (payment id, status message) whose status page opens ([stringPairEvent]). */
    val orderStatusEvent: SingleLiveEvent<Pair<String, String?>>
        get() = stringPairEvent

    /** Whether the order being paid goes through the payment kit (set when the order is placed). */
    var paymentThroughSdk = false

    /**
     * Called by the screen when the order is placed, before the payment result comes back.
     */
    fun setSdkPaymentFlow(throughSdk: Boolean) {
        paymentThroughSdk = throughSdk
    }

    /** The payment ids already handled, so a repeated result is ignored. */
    private val handledPayments = HashSet<String>()

    /** Whether the payment [paymentId] was handled already; marks it handled. */
    fun isPaymentHandled(paymentId: String): Boolean = !handledPayments.add(paymentId)

    /** The payment options state, as [interactor]. */
    val optionsInteractor: PaymentOptionsInteractor
        get() = interactor
    /**
     * Filled by fetchPaymentStatus from responseV2.sourcePage, and reset to null when the status
     * response or responseV2 is missing.
     */
    var statusMessage: String? = null
    /**
     * Set true after the COD warning popup is shown and false after an INFO_POPUP, so readers can
     * tell which kind of popup is up.
     */
    var popupEnabled = true

    /**
     * Both are bound to viewModelScope, so their work is cancelled when the view model is cleared.
     */
    init {
        this.repository = HPCheckoutRepository(viewModelScope)
        this.interactor = PaymentOptionsInteractor(viewModelScope)
    }

    /**
     * The event always carries source "cart", with the online flag passed through unchanged.
     */
    internal fun trackPaymentCtaTap(isPaymentOnline: Boolean) {
        trackEvent(
            "hp_order_payment_cta_tap",
            mapOf("source" to "cart", "is_payment_online" to isPaymentOnline)
        )
    }

    /**
     * Shows the popup held in the payment response, and does nothing when the response or its
     * popup is null.
     */
    private fun handleCODWarningPopupClick() {
        val popupData = interactor.paymentResponse?.popup ?: return
        var model: PopupResponse? = null
        // Converts the popup into a PopupResponse by serializing it and parsing it back, whatever
        // its stored type.
        val data = JsonUtils.toJsonString(popupData)
        try {
            if (data != null) model =
                GsonHolder.gson.fromJson(data, object : TypeToken<PopupResponse>() {}.type)
        } catch (e: java.lang.Exception) {
            // A parse failure is only logged, so model stays null and no popup is shown.
            e.printStackTrace()
        }
        if (model != null) {
            val popup = PopupActionHandler.createPopupAction(model)

            if (popup != null) {
                popupActionEvent.setValue(popup)
                // Set only when a popup was actually published; a null createPopupAction result
                // leaves the flag as it was.
                popupEnabled = true
            }
        }
    }

    internal fun updateNudge() {
        // Copies the nudge and its tag and CTA fields into the view's nudge info; with no nudge,
        // null is published so the view can drop an old one.
        interactor.paymentResponse?.nudge?.let { nudge ->
            nudgeEvent.setValue(
                HPNudgeView.HPNudgeInfo(
                    bgColor = nudge.bgColor,
                    leftIconURL = nudge.imageURL,
                    titleText = nudge.title,
                    tagText = nudge.nudgeTag?.text,
                    tagTextColor = nudge.nudgeTag?.textColor,
                    tagBgColor = nudge.nudgeTag?.bgColor,
                    tagBorderColor = nudge.nudgeTag?.borderColor,
                    rightIconURL = nudge.cta?.imageURL,
                    subTitleText = nudge.subTitle
                )

            )
        } ?: nudgeEvent.setValue(null)
    }

    /**
     * Returns true only when the payment-failed popup was requested; loading is shown for the
     * duration of the repository call.
     */
    suspend fun fetchPaymentStatus(paymentGuid: String?): Boolean {
        loadingLiveData.setValue(true)
        val response = repository.getPaymentStatus(paymentGuid)


        val responseData = response.data?.response

        statusMessage = responseData?.responseV2?.sourcePage

        // The popup needs both a Failure transaction state and a non-null responseV2. A missing
        // response or a null comparison counts as false.
        val shouldShowPopup = responseData?.let { response ->
            response.getTransactionState() is HPPaymentStatusInteractor.PaymentState.Failure &&
                    response.responseV2 != null
        } == true

        // The popup request carries two args in order: the text taken from responseV2, and a retry
        // listener that holds this view model.
        if (shouldShowPopup) {
            navigationEvent.setValue(
                RedirectionController.RedirectionRequest(
                    "PAYMENT_FAILED_POPUP",
                    args = arrayOf<Any>(
                        HPPaymentFailedPopup.HPPaymentFailedPopupData(
                            icon = R.drawable.ic_payment_failed_icon,
                            titleText = responseData?.responseV2?.text,
                            subtitle1Text = responseData?.responseV2?.subText,
                            subtitle2Text = responseData?.responseV2?.message
                        ),
                        PaymentFailedRetryListener(this)
                    )
                )
            )
        }

        loadingLiveData.setValue(false)
        return shouldShowPopup
    }

    /**
     * Runs on the base dispatcher inside viewModelScope, so it is cancelled with the view model.
     */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            ResumePaymentCoroutine(this@HPCheckoutPaymentVM, false)
        }
    }

    /**
     * Every handled action casts payload to HPCheckoutPaymentItemWidgetConfig, so any other
     * payload type throws ClassCastException; unknown actions are ignored.
     */
    public override fun handleAction(payload: Any?, action: String) {
        when (action) {
            "action_payment_check_change" -> {
                val checkoutPaymentItemWidgetData =
                    payload as HPCheckoutPaymentItemWidgetConfig
                // The check change is handled in a coroutine, so the caller returns before it
                // completes.
                viewModelScope.launch(dispatcher) {
                    HandlePaymentCheckChange(
                        this@HPCheckoutPaymentVM,
                        checkoutPaymentItemWidgetData
                    )
                }
            }

            "action_tooltip_image_click" -> {
                val payWidgetData = (payload) as HPCheckoutPaymentItemWidgetConfig
                // Without a nudge CTA action nothing is published and no navigation happens.
                val nudgeAction = payWidgetData.paymentOption?.nudge?.cta?.action ?: return
                val action = nudgeAction.actionType
                // Reuses the shared Gson, or creates one and stores it in GsonHolder so later
                // calls share it.
                val data: String =
                    (GsonHolder.getGson() ?: Gson().also { GsonHolder.setGson(it) }).toJson(
                        nudgeAction.actionData
                    )
                // The callback carries a DismissNudgeAction for this nudge, so the redirection can
                // act on the tapped widget afterwards.
                val redirectionAction = RedirectionController.RedirectionRequest(
                    action, data, emptyArray(),
                    trackingParams = (GsonHolder.getGson() ?: Gson().also {
                        GsonHolder.setGson(
                            it
                        )
                    }).toJson(nudgeAction.trackingParams),
                    RedirectionController.ActionCallback(
                        null,
                        DismissNudgeAction(nudgeAction, this, payWidgetData)
                    )
                )

                navigationEvent.setValue(redirectionAction)
            }


            "action_payment_popup_cta" -> {
                val payWidgetData = payload as HPCheckoutPaymentItemWidgetConfig
                // Any null link in the chain leaves actionType null, which falls through to the
                // else branch.
                val action = payWidgetData.paymentOption?.cta?.action

                val actionType = action?.actionType
                val actionData = action?.actionData
                val trackingData = action?.trackingParams
                when (actionType) {
                    "INFO_POPUP" -> {
                        // actionData is passed as the popup's data as-is, while the tracking
                        // params are serialized to a JSON string.
                        val popupData: PopupResponse =
                            PopupResponse(actionType, popupData = actionData, trackingParams = JsonUtils.toJsonString(trackingData))
                        val popup = PopupActionHandler.createPopupAction(popupData)
                        if (popup != null) {
                            popupActionEvent.setValue(popup)
                            // Marks that an info popup, not the COD warning, is showing.
                            popupEnabled = false
                        }
                    }


                    "PAYMENT_DUE_POPUP" -> {
                        // Here actionData itself is the whole popup, so it is round-tripped
                        // through JSON into a PopupResponse; a parse failure shows nothing.
                        var model: PopupResponse? = null
                        val data = JsonUtils.toJsonString(actionData)
                        try {
                            if (data != null) model = GsonHolder.gson.fromJson(
                                data,
                                object : TypeToken<PopupResponse>() {}.type
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        if (model != null) {
                            val popup = PopupActionHandler.createPopupAction(model)

                            if (popup != null) {
                                popupActionEvent.setValue(popup)
                            }
                        }
                    }

                    else -> {
                        // Covers every other action type, including null, by forwarding it as a
                        // redirection with its data and tracking params serialized to JSON.
                        val action = actionType
                        val data = JsonUtils.toJsonString(actionData)
                        val redirectionAction = RedirectionController.RedirectionRequest(
                            action, data, emptyArray(),
                            JsonUtils.toJsonString(trackingData)
                        )

                        navigationEvent.setValue(redirectionAction)
                    }
                }
            }

        }
    }

    /**
     * A missing key, a null bundle or a value of the wrong type leaves that field null, because of
     * the safe cast; any other exception is swallowed.
     */
    override fun restoreFromBundle(bundle: Bundle?) {
        super.restoreFromBundle(bundle)
        try {
            interactor.primaryInstrument =
                bundle?.getSerializable("intent_hp_payment_instruments") as? PaymentInstrument
            interactor.secondaryInstrument =
                bundle?.getSerializable("intent_hp_zpl_payment_instruments") as? PaymentInstrument
            interactor.orderGuid = bundle?.getString("intent_hp_checkout_params")
        } catch (_: Exception) {
        }
    }

    /** The place-order button leaves the loading state: its state is derived again. */
    fun resetPlaceOrderStatus() = updatePlaceOrderStatus()

    /**
     * Example: primary and secondary both have paymentMethodId "A" and no ZPL option is ticked.
     * Then shouldShowSelectedMethod is true, so the tooltip shows "Select Method" with no icon and
     * no description. The message becomes selectPaymentMethodMessage, and tertiaryInstrument is
     * cleared to null.
     */
    private fun updatePlaceOrderStatus() {
        val paymentResponse = interactor.paymentResponse
        // True only if some option has type "ZPL" with its checkbox ticked; a null response or
        // null options give false.
        val selectedZPLPayment = paymentResponse?.paymentOptions?.any{
            it.paymentOptionType == "ZPL" && it.isCheckboxSelected == true
        } ?: false
        val btnText: String?
        val paymentInstrument: PaymentInstrument?
        var message: String? = null
        var lastUsedPaymentMethod: PaymentInstrument? = null
        val status = if (paymentResponse?.isOnlineEnabled == true) {
            // A ticked ZPL option switches the shown instrument to the secondary one.
            paymentInstrument = if (selectedZPLPayment) {
                interactor.secondaryInstrument
            } else {
                interactor.primaryInstrument
            }

            // True only when both instruments have the same non-null method id; the null check
            // stops two missing ids from counting as equal.
            val shouldShowSelectedMethod =
                interactor.primaryInstrument?.paymentMethodId != null && interactor.primaryInstrument?.paymentMethodId == interactor.secondaryInstrument?.paymentMethodId
            // The prompt text appears only when no method is being forced and the shown instrument
            // has a blank or missing display text.
            val buttonText = if (shouldShowSelectedMethod && !selectedZPLPayment) {
                ""
            } else {
                if (paymentInstrument?.displayText.isNullOrBlank()) {
                    "Choose a payment method to proceed"
                } else {
                    ""
                }
            }

            btnText = paymentResponse.paymentCTAText

            if (paymentResponse.paymentEnabled == true) {
                // The default-method tooltip counts as available only when a method is not being
                // forced and the instrument has a display text.
                val showDefaultPaymentTooltip =
                    !shouldShowSelectedMethod || selectedZPLPayment
                val tooltip = HPPlaceOrderView.DefaultPaymentMethodPOJO(
                    iconURL = if ((shouldShowSelectedMethod && !selectedZPLPayment) || paymentInstrument == null) null else paymentInstrument.imageURL,
                    title = "PAY USING",
                    subTitle = if ((shouldShowSelectedMethod && !selectedZPLPayment) || paymentInstrument == null) "Select Method" else (paymentInstrument.displayText
                        ?: "Select Method"),
                    description = if (shouldShowSelectedMethod && !selectedZPLPayment) "" else paymentInstrument?.description,
                    defaultPaymentMethodAvailable = showDefaultPaymentTooltip && !paymentInstrument?.displayText.isNullOrBlank(),
                    defaultPaymentMethodVisibility = paymentResponse.paymentEnabled == true
                )

                // No message is built unless a secondary instrument exists.
                if (interactor.secondaryInstrument != null) {
                    val paymentMethodConfig = GetConfigTask.getConfig()?.paymentMeta

                    if (shouldShowSelectedMethod && !selectedZPLPayment) {
                        message = paymentMethodConfig?.selectPaymentMethodMessage
                    } else if (paymentInstrument != null &&
                        paymentInstrument.paymentMethodId != interactor.tertiaryInstrument?.paymentMethodId
                    ) {
                        message = String.format(
                            paymentMethodConfig?.paymentMethodChangeMessage ?: "",
                            paymentInstrument.displayText
                        )
                    }
                }

                lastUsedPaymentMethod =
                    if (shouldShowSelectedMethod && !selectedZPLPayment) null else paymentInstrument

                // Online payment that is enabled uses the limit-exceeded status with the tooltip;
                // when payment is disabled, the non-payable variant below falls back to "Place
                // Order".
                HPPlaceOrderView.Status.LimitExceeded(
                    ctaTextStr = btnText.orEmpty(),
                    limitExceedStr = buttonText,
                    defaultPaymentMethodPOJO = tooltip
                )
            } else {
                HPPlaceOrderView.Status.NON_PAYABLE_LIMIT_EXCEED(
                    ctaTextStr = btnText ?: "Place Order",
                    limitExceedStr = buttonText
                )
            }
        } else {
            // Reached when online payment is off or the response is null; then paymentEnabled
            // alone picks enabled or disabled.
            btnText = paymentResponse?.paymentCTAText
            if (paymentResponse?.paymentEnabled == true) {
                HPPlaceOrderView.Status.ENABLED(
                    btnText ?: ""
                )
            } else {
                HPPlaceOrderView.Status.Disabled(
                    btnText ?: "",
                    ""
                )
            }
        }
        placeOrderStatusEvent.setValue(status)
        placeOrderMessageEvent.setValue(JsonUtils.createJsonObject(Pair("message", message)))
        // This is updated after the comparison above, so the next call compares against the
        // instrument shown now.
        interactor.tertiaryInstrument = lastUsedPaymentMethod
    }
}
