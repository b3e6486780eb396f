/*
 * Drives a credit bill payment screen. It loads the due details for a chosen amount and payment
 * instrument, turns the returned payment options into widget configs, and reports results to the
 * screen through one-shot live events. The private CreditDueDetailsLoader function is the shared
 * path: option taps, the custom amount's done action and initiatePayment all call it with an
 * amount taken from the selected option or from the custom amount. Its response fills
 * paymentDetails and popupData, which later build the pay bar, its tooltip and the status popups.
 * Payment runs through initiatePayBill from processPayment, and handlePaymentStatus then maps the
 * transaction state to a popup.
 */
package com.elsavo.app.v2.creditpayment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.beans.CreditPaymentPopupData
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusInteractor
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import com.elsavo.app.v2.utilities.HPError
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The repository and interactor it works through are created in init with viewModelScope, so every
 * load and status call is cancelled with the view model.
 */
class HPCreditPaymentVM(app: Application) :
    BaseHPVM<HPCreditPaymentRepository, HPCreditPaymentInteractor>(
        app
    ) {
    /**
     * The widget list for the screen: one config per payment option, then the CTA widget last,
     * passed through extractWidgetConfigs.
     */
    val widgetsData = SingleLiveEvent<List<HPWidgetConfig>>()
    /**
     * The pay bar's state. It is rebuilt on the enable-status action and after each payment status
     * fetch, whether or not that fetch succeeds.
     */
    val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.Status?>()
    val paymentExtras = SingleLiveEvent<Map<String, Any?>?>()
    val paymentSuccessInfo = SingleLiveEvent<StartPaymentInfo?>()
    /**
     * Posted with null when the status popup is dismissed; only the emission matters, not the
     * value.
     */
    val dismissEvent = SingleLiveEvent<Boolean?>()
    val backButtonState = SingleLiveEvent<HPCreditPaymentInteractor.ToolbarInfo?>()
    internal val messageEvent = SingleLiveEvent<String>()
    /**
     * True while CreditDueDetailsLoader waits for the repository, then false before the response
     * is handled.
     */
    val loadingEvent = SingleLiveEvent<Boolean?>()

    /** The analytics attributes of a chosen amount ("payment_option_amount"), posted by the due details loader. */
    val trackingEvent = SingleLiveEvent<Map<String, Any?>>()

    /** The screen's loader while the due details load (the fragment's loader dialog follows it). */
    val loaderState = SingleLiveEvent<Boolean>()

    /** [loaderState] under the name the due details loader sets it by. */
    val showLoader: SingleLiveEvent<Boolean>
        get() = loaderState
    val bottomContainerData =
        SingleLiveEvent<HPCreditPaymentInteractor.BottomContainerDataInfo?>()

    /**
     * The chosen instrument; its method id and type are sent with every due details load, and its
     * image, text and description fill the pay bar's payment method row.
     */
    var selectedInstrument: PaymentInstrument? = null
    /**
     * The last non-null due details response. It supplies the pay bar's CTA text, tooltip,
     * error-text hiding and the pending, failure and success popups.
     */
    var paymentDetails: CreditPaymentDetailsResponse? = null
    /**
     * The option block of the last response; selectedOptionIndex indexes into its options list.
     */
    var popupData: CreditPaymentPopupData? = null
    /**
     * The amount typed into the editable option. It is used whenever the selected option has no
     * amountValue.
     */
    var customAmount: Double? = null
    /**
     * Starts at 0.0 and is overwritten by the amountValue of whichever option the response marks
     * as selected; a later selected option wins.
     */
    var selectedAmount: Double? = 0.0
    /**
     * The position of the chosen option in popupData.options, starting at 0, so the first option
     * counts as chosen before any tap.
     */
    var selectedOptionIndex: Int = 0
    /**
     * Stays -1 until an editable option is built; it then holds that option's position.
     */
    var customOptionIndex: Int = -1

    /** A result for the screen that opened this one (its request key and bundle); the screen then closes. */
    val fragmentResultEvent = SingleLiveEvent<Event<Pair<String, Bundle>>>()

    /** An instrument to pay the bill with at once (made the selected one first when it is not). */
    val paymentInstrumentEvent = SingleLiveEvent<Event<PaymentInstrument>>()

    /** The amount to offer the payment kit's methods for (the default payment method row was tapped). */
    val paymentMethodsEvent = SingleLiveEvent<Double?>()

    /** [errorEvent] under the name the pay-bill step posts its error by. */
    val errorData: LiveData<HPError>
        get() = errorEvent

    companion object {
        /** The action of a tap on the pay bar's default payment method row. */
        const val ACTION_CHANGE_PAYMENT_METHOD = "change_payment_method"
    }

    /** The repository the pay-bill step requests the payment from. */
    fun createRepository(): HPCreditPaymentRepository = repository

    /** Pays the bill: requests the payment for the chosen amount and instrument ([initiatePayBill]). */
    fun processPayment() {
        // Failures inside initiatePayBill go to the base class's exceptionHandler instead of
        // crashing the scope.
        viewModelScope.launch(exceptionHandler) { initiatePayBill() }
    }

    /**
     * Makes [instrument] the selected one and reloads the due details for it, then runs [onProcessed].
     */
    fun processPaymentInstrument(instrument: PaymentInstrument, onProcessed: () -> Unit) {
        selectedInstrument = instrument
        // The current option, looked up before the coroutine starts. getOrNull gives null when
        // popupData is missing or the index is past the list, and the amount then falls back to
        // customAmount.
        val option = popupData?.options?.getOrNull(selectedOptionIndex)
        viewModelScope.launch(dispatcher) {
            // This is the loader class built with this view model, not the private function of the
            // same name below; onProcessed runs only after its load() returns, inside the same
            // coroutine.
            com.elsavo.app.v2.creditpayment.CreditDueDetailsLoader(
                this@HPCreditPaymentVM, option?.amountValue ?: customAmount,
                instrument.paymentMethodId, instrument.paymentMethodType,
                option?.isEditable == true, option?.index, false
            ).load()
            onProcessed()
        }
    }

    /** Pays the bill with [instrument]. */
    fun launchPaymentInstrument(instrument: PaymentInstrument) {
        // The instrument is stored first because processPayment's pay-bill step reads the selected
        // one.
        selectedInstrument = instrument
        processPayment()
    }

    /**
     * A tapped part of the pay bar: the default payment method row offers the payment methods for
     * the selected amount; any other action is a redirection.
     */
    fun handleCTAClicked(action: ActionItemData) {
        // Only this action type stays on the screen; it hands the payment kit the current
        // selectedAmount, which may still be the initial 0.0.
        if (action.actionType == ACTION_CHANGE_PAYMENT_METHOD) {
            paymentMethodsEvent.value = selectedAmount
            return
        }
        // Any other action becomes a redirection whose data is serialized to JSON, or null when
        // the action has none.
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            action.actionType,
            action.actionData?.let { JsonUtils.toJsonString(it) }
        )
    }

    /** The tooltip over the pay button was tapped: its CTA's action runs (the page's tooltip CTA). */
    fun onToolTipResetCTAClicked(tooltip: HPPlaceOrderView.ToolTipCTA?) {
        // The tapped tooltip argument is not read; the action comes from the stored response's
        // tooltip CTA, and nothing happens when that is absent.
        val action = paymentDetails?.tooltipData?.cta?.action ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            action.actionType,
            JsonUtils.toJsonString(action.actionData),
            arrayOf(),
            JsonUtils.toJsonString(action.trackingParams)
        )
    }

    init {
        // Both objects are needed before any handler runs, since loads, toolbar info and payment
        // data all go through them.
        repository = HPCreditPaymentRepository(viewModelScope)
        interactor = HPCreditPaymentInteractor(viewModelScope)
    }

    /**
     * Routes the actions the option, custom option and CTA widgets send back by name. Unknown
     * names are ignored.
     */
    override fun handleAction(item: Any?, action: String) {
        when (action) {
            "action_custom_item_selected" -> {
                val config = item as? HPCreditCustomPaymentOptionWidgetConfig ?: return
                // Rebuilds the widgets from the stored popupData without a new load, so only the
                // selection index changes.
                selectedOptionIndex = config.optionIndex
                // Rebuild the widget list
                val popupData = popupData
                val viewModel = this
                val paymentDetailsResponse = paymentDetails
                val ctaData = paymentDetailsResponse?.neftCTA

                val widgetList: MutableList<HPWidgetConfig> =
                    ArrayList<HPWidgetConfig>()

                var options = popupData?.options
                var count2 = 0

                if (options != null) {
                    for (option in options) {
                        val index = count2++

                        if (option.isEditable != true) {
                            // Fixed-amount options are built with false and editable ones with
                            // true, the same split the loader makes.
                            val w: HPWidgetConfig = HPCreditPaymentOptionWidgetConfig(option, false, index)
                            // span is the position in the list before adding, so the options get
                            // 0, 1, 2 and so on in order.
                            w.span = widgetList.size
                            w.viewModel = viewModel
                            widgetList.add(w)

                            if (option.isSelected == true) {
                                selectedAmount = option.amountValue
                            }
                        } else {
                            val minPayment = popupData?.minPaymentValue ?: 0.0
                            // Without server limits the custom amount is bounded by 0.0 and
                            // 100000.0.
                            val maxPayment = popupData?.maxPaymentValue ?: 100000.0
                            val heading = popupData?.heading
                            val errorMsg = popupData?.minPaymentValueError

                            val customConfig: HPWidgetConfig = HPCreditCustomPaymentOptionWidgetConfig(option, minPayment, maxPayment, heading, errorMsg, true, index)
                            customConfig.span = widgetList.size
                            customConfig.viewModel = viewModel
                            widgetList.add(customConfig)

                            customOptionIndex = index

                            if (option.isSelected == true) {
                                selectedAmount = option.amountValue
                            }
                        }
                    }
                }

                // The CTA widget always closes the list, even with no options, and gets no span.
                val ctaWidget = HPCTAWidgetConfig(ctaData)
                ctaWidget.viewModel = viewModel
                widgetList.add(ctaWidget)

                val updatedWidgets = extractWidgetConfigs(widgetList)
                widgetsData.value = updatedWidgets

            }
            "action_custom_payment_amount_update" -> {
                // Any item that is not a Double clears the custom amount, so the next load falls
                // back to a null amount.
                customAmount = if (item is Double) item else null
            }
            "action_pay_bill_enable_status" -> {
                val enable = item as? Boolean

                // The payment method row is enabled only when the item is true and an instrument
                // is chosen; without an instrument it shows "Select Method".
                val paymentMethod = HPPlaceOrderView.DefaultPaymentMethodPOJO(
                    selectedInstrument?.imageURL,
                    "PAY USING", selectedInstrument?.displayText ?: "Select Method",
                    (if (paymentDetails?.hidePaymentErrorText == true) "" else selectedInstrument?.description), enable == true && selectedInstrument != null, true
                )

                // A tooltip is shown only when the response carries tooltip data; its fields are
                // copied one to one.
                val toolTipCTA = if (paymentDetails?.tooltipData != null) {
                    HPPlaceOrderView.ToolTipCTA(
                        text = paymentDetails?.tooltipData?.text,
                        textColor = paymentDetails?.tooltipData?.textColor,
                        imageURL = paymentDetails?.tooltipData?.imagePath,
                        bgColor = paymentDetails?.tooltipData?.bgColor
                    )
                } else null

                // The status is always LimitExceeded with empty total and limit strings; the CTA
                // text falls back to "Pay Bill".
                placeOrderStatus.value = HPPlaceOrderView.Status.LimitExceeded(
                    "", paymentDetails?.primaryCTA?.text ?: "Pay Bill", "",
                    paymentMethod, toolTipCTA
                )
            }
            "action_custom_payment_amount_done_selected" -> {
                val config = item as? HPCreditCustomPaymentOptionWidgetConfig
                val amount = customAmount
                // Reloads with the typed amount. Without a config the load is marked as not custom
                // and sends no index.
                CreditDueDetailsLoader(
                    amount,
                    selectedInstrument?.paymentMethodId,
                    selectedInstrument?.paymentMethodType,
                    config?.paymentOption?.isEditable ?: false,
                    config?.paymentOption?.index,
                    false
                )

            }
            "action_item_selected" -> {
                val config = item as? HPCreditPaymentOptionWidgetConfig ?: return
                // Tapping the option already chosen does nothing, which avoids a repeated load.
                if (selectedOptionIndex == config.optionIndex) {
                    return
                }
                // The widget's position is stored, while the load sends the option's own index
                // field.
                selectedOptionIndex = config.optionIndex

                val option = config.paymentOption
                val amount = option?.amountValue
                CreditDueDetailsLoader(
                    amount,
                    selectedInstrument?.paymentMethodId,
                    selectedInstrument?.paymentMethodType,
                    option?.isEditable ?: false,
                    option?.index,
                    false
                )
            }
            "ACTION_CTA_CLICK" -> {
                val config = item as? HPCTAWidgetConfig
                // Missing CTA parts stay null in the request; tracking params are serialized even
                // when null.
                val action = RedirectionController.RedirectionRequest(
                    config?.cta?.action?.actionType,
                    config?.cta?.action?.actionData?.let { JsonUtils.toJsonString(it) },
                    arrayOf(),
                    JsonUtils.toJsonString(config?.cta?.action?.trackingParams)
                )
                redirectionEvent.value = action
            }
        }
    }

    /** Keeps the screen's arguments ([handleArguments]). */
    fun save(args: Bundle?) = handleArguments(args)

    /**
     * Adds the back button flag to the base handling. A missing key reads as false, and a null
     * bundle leaves the flag null.
     */
    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        interactor.toolbarInfo =
            HPCreditPaymentInteractor.ToolbarInfo(
                args?.getBoolean("show_back_button")
            )
    }
    /**
     * Posts loading around the repository call and, on data, stores the response, rebuilds the
     * option widgets, the CTA and the bottom container. isPay is passed through unchanged.
     */
    private fun CreditDueDetailsLoader(
        amount: Double?,
        methodId: String?,
        methodType: String?,
        isCustomPayment: Boolean,
        customIndex: Int?,
        isPay: Boolean
    ) {
        viewModelScope.launch(exceptionHandler) {
            loadingEvent.value = true
            val response = repository.loadCreditDueAmountPayload(
                amount,
                methodId,
                methodType,
                isCustomPayment,
                customIndex,
                isPay
            )
            loadingEvent.value = false
            // Called before the null check, so the interactor also receives a null payment data.
            interactor.setPaymentData(response.data)
            val data = response.data
            if (data != null) {
                paymentDetails = data

                val options = data.options
                popupData = options

                val widgetList = arrayListOf<HPWidgetConfig>()
                val toolbarInfo = interactor.toolbarInfo
                // The toolbar info is posted on every successful load; when there are no options
                // it is posted again below.
                backButtonState.value = toolbarInfo

                val viewModel = this@HPCreditPaymentVM

                options?.options?.forEachIndexed { index, option ->
                    if (option.isEditable != true) {
                        widgetList.add(HPCreditPaymentOptionWidgetConfig(option, false, index).apply {
                            this.span = widgetList.size
                            this.viewModel = viewModel
                        })
                        if (option.isSelected == true) {
                            selectedAmount = option.amountValue
                        }
                    } else {
                        // The same defaults as the rebuild above: 0.0 to 100000.0 when the server
                        // sends no limits.
                        val minVal = options?.minPaymentValue ?: 0.0
                        val maxVal = options?.maxPaymentValue ?: 100000.0

                        widgetList.add(
                            HPCreditCustomPaymentOptionWidgetConfig(
                                option,
                                minVal,
                                maxVal,
                                options?.heading,
                                options?.minPaymentValueError.orEmpty(),
                                true,
                                index
                            ).apply {
                                span = widgetList.size
                                this.viewModel = viewModel
                            }
                        )
                        customOptionIndex = index
                        if (option.isSelected == true) {
                            selectedAmount = option.amountValue
                        }
                    }
                }
                if (options == null) {
                    backButtonState.value = toolbarInfo
                }
                widgetList.add(HPCTAWidgetConfig(data.neftCTA).apply {
                    this.viewModel = viewModel
                })
                val extractedWidgets = extractWidgetConfigs(widgetList)
                widgetsData.value = extractedWidgets
                // The bottom container is derived from the same response the widgets came from.
                bottomContainerData.value =
                    interactor.getBottomContainerDataInfo(data)

            }

            // Checked separately from data, so a response with both data and an error updates the
            // screen and posts the error.
            response.error?.let {
                errorEvent.value = it
            }
        }
    }

    /**
     * Builds the pay bar from the stored state. Unlike the enable-status action, the row is
     * enabled unless the response sets isCtaDisabled, so it is enabled before any response
     * arrives.
     */
    fun buildPlaceOrderStatus(): HPPlaceOrderView.Status.LimitExceeded {
        val instrument = selectedInstrument
        val pm = HPPlaceOrderView.DefaultPaymentMethodPOJO(
            instrument?.imageURL,
            "PAY USING",
            instrument?.displayText ?: "Select Method",
            if (paymentDetails?.hidePaymentErrorText == true) "" else instrument?.description,
            paymentDetails?.isCtaDisabled != true,
            true
        )
        return HPPlaceOrderView.Status.LimitExceeded(
            totalAmount = "",
            ctaTextStr = paymentDetails?.primaryCTA?.text ?: "Pay Bill",
            limitExceedStr = "",
            defaultPaymentMethodPOJO = pm,
            tooltip = if (paymentDetails?.tooltipData == null) null else
                HPPlaceOrderView.ToolTipCTA(
                    text = paymentDetails?.tooltipData?.text,
                    textColor = paymentDetails?.tooltipData?.textColor,
                    imageURL = paymentDetails?.tooltipData?.imagePath,
                    bgColor = paymentDetails?.tooltipData?.bgColor,
                )
        )
    }

    /** Loads the due details again (the screen's pull to refresh), as [initiatePayment] does. */
    fun fetchData(fromPaymentOption: Boolean) = initiatePayment(fromPaymentOption)

    /**
     * Reloads for the current selection. For example, a chosen option with amountValue 500.0 sends
     * 500.0, while an editable option without an amount sends customAmount; fromPaymentOption
     * becomes the load's isPay flag.
     */
    fun initiatePayment(fromPaymentOption: Boolean) {
        // The toolbar info is reposted before the load, so the back button shows even if the load
        // fails.
        backButtonState.value = interactor.toolbarInfo
        val selectedOption = popupData?.options?.getOrNull(selectedOptionIndex)
        val amount = selectedOption?.amountValue ?: customAmount
        CreditDueDetailsLoader(
            amount,
            selectedInstrument?.paymentMethodId,
            selectedInstrument?.paymentMethodType,
            selectedOption?.isEditable ?: false,
            selectedOption?.index,
            fromPaymentOption
        )
    }

    /**
     * Fetches the status of the payment [paymentGuidStr], refreshes the place-order button
     * and shows the popup matching the transaction state; otherwise posts the error.
     */
    fun handlePaymentStatus(paymentGuidStr: String) {
        viewModelScope.launch(exceptionHandler) {
            val result = repository.getPaymentStatus(paymentGuidStr)
            val response = result.data?.response
            if (response != null) {
                // The pay bar is refreshed before the popup is chosen, so it is updated even when
                // no popup follows.
                placeOrderStatus.value = buildPlaceOrderStatus()
                val txState = response.getTransactionState()
                val popup = when (txState) {
                    HPPaymentStatusInteractor.PaymentState.Pending -> paymentDetails?.pendingModalPopUpData
                    HPPaymentStatusInteractor.PaymentState.Failure -> paymentDetails?.errorModalPopUpData
                    HPPaymentStatusInteractor.PaymentState.Success -> paymentDetails?.successModalPopUpData
                    else -> return@launch
                }
                // A state whose popup data is missing from the response shows nothing.
                if (popup != null) {
                    val data = HPSuccessPopup.SuccessPopupData(
                        imageStr = popup.image,
                        descriptionText = popup.heading,
                        descriptionSubText = popup.subHeading,
                        dismissCta = popup.dismissCTA
                    )
                    // The popup data and a dismiss listener go as redirection arguments;
                    // dismissing posts null to dismissEvent.
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        actionType = "SUCCESS_POPUP",
                        args = arrayOf(data, object : HPSuccessPopup.DismissListener {
                            override fun onDismiss() {
                                dismissEvent.setValue(null)
                            }
                        })
                    )
                }
            } else {
                placeOrderStatus.value = buildPlaceOrderStatus()
                // A status call without a response posts its error, which may be null.
                errorEvent.value = result.error
            }
        }
    }
}
