/*
 * Drives a cart's checkout button and payment flow, leaving the screen-specific parts (drawing,
 * refreshing, placing the order, status requests, coroutine scope) to subclasses.
 * updateCartButtonData picks one button builder from the shared flags and instrument. Each builder
 * except getBothLoadersCartButtonData also sets currentNextActionType, which onCheckoutClicked
 * then uses to decide what a tap does. Payment runs through payBill steps, and screens launched
 * with startIntentForResult come back through handleActivityResult keyed by request code. The
 * mutable fields below are the state that all these methods share.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.BaseCartHelper
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.GenericCartViewImpl
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentViewImpl
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.trackData

/**
 * Base implementation of [BasePaymentHelper] that drives the cart checkout button
 * and the payment flow; hosts supply the abstract parts.
 */
abstract class BasePaymentHelperImpl(val contextRef: WeakReference<Context>) : BaseCartHelper(GenericCartViewImpl(), PaymentViewImpl()),BasePaymentHelper {



    //State
    var isPayingBillInProgress = false
    /**
     * Set by handleCartRefreshingState and cleared by start. While true, updateCartButtonData
     * shows both loaders, ranking just below the not-yet-fetched check.
     */
    var isRefreshingCartPage = false
    /**
     * Checked after phone verification and before the instrument checks, so an unverified phone
     * still shows the verify button while a fetch runs.
     */
    var isFetchingDefaultPaymentMethod= false
    /**
     * Set to true by handleRetryResult once a retry screen returns successfully.
     */
    var isFromRetryPaymentFlow = false
    /**
     * Until this is true, updateCartButtonData shows both loaders, whatever the other flags say.
     */
    var defaultPaymentMethodFetchedOnce = false
    /**
     * The data last passed to updateGenericCheckoutButton. onCheckoutClicked reads its
     * isCheckoutSectionClickable before starting a place-order tap.
     */
    var currentButtonData = GenericCartButton.GenericCartButtonData()
    /**
     * Written as a side effect by the button builders and read by onCheckoutClicked and the
     * isNextAction checks. A button's tap action is therefore whichever builder ran last.
     */
    var currentNextActionType = NextActionType.NONE
    /**
     * When true, the place-order builder sets SHOW_CANCEL_AND_PLACE_ORDER instead of PLACE_ORDER,
     * so isNextActionPlaceOrder returns false and isNextActionShowCancelAndPlaceOrder returns
     * true.
     */
    var showCancelAndMakeOrder = true

    //Data
    var paymentSDKClient: PaymentsFunctions? = null

    //nullable
    var currentPaymentSdkData: GenericPaymentSdkData? = null
    /**
     * Supplies the order id, payment hash, config params and failure data. Each getter falls back
     * to an empty string or null while this is unset.
     */
    var placeOrderResponse: PlaceOrderResponse? = null
    /**
     * Null selects the add-payment button. A status of "0" selects the change-payment button.
     */
    var currentPaymentInstrument: PaymentInstrument? = null
    /**
     * Filled from the eligibility screen's result and passed unchanged to both makePayment and
     * makePaymentWithRetry.
     */
    var extraEligibilityInfo:HashMap<String, String> ?= null
    var zomatoCreditInfo: ZomatoCreditsInfo? = null


    /**
     * The public KEY_ and TRIGGER_ACTION strings are keys in the retained-info maps handed to
     * refreshCart and handlePaymentsPageResultTriggerAction. Their values are always strings, for
     * example "true" or "false".
     */
    companion object {
        const val REFRESH_WITH_ZMONEY_TOGGLE = "refresh_with_zmoney_toggle"
        const val TRIGGER_ACTION = "trigger_action"
        const val KEY_SHOULD_NOT_PROCEED_TO_PAYMENT = "should_not_proceed_to_payment"
        const val KEY_PAYMENT_METHOD_ID = "payment_method_id"
        const val KEY_PAYMENT_METHOD_TYPE = "payment_method_type"
        const val KEY_PAYMENT_INFO = "payment_info"
        const val KEY_CART = "cart"
        const val KEY_POST_PARAMS = "post_params"
        const val KEY_ADDITIONAL_PARAMS = "additional_params"
        const val STATUS_SUCCESS = "success"

        /**
         * Set to "true" in every map built by getRetryHashmap, so refresh handlers can tell a
         * retry-driven refresh apart.
         */
        private const val KEY_IS_FROM_RETRY_PAYMENT = "is_from_retry_payment"
        /**
         * Each request code is passed to startIntentForResult and matched again in
         * handleActivityResult, so the values must stay distinct from one another.
         */
        const val REQUEST_CODE_VERIFY_PHONE = 23436
        const val REQUEST_CODE_MAKE_PAYMENT = 902
        const val REQUEST_CODE_RETRY_PAYMENT = 904
        const val REQUEST_CODE_MAKE_PAYMENT_V2 = 903
        const val REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT = 901
        const val REQUEST_CODE_CHANGE_PAYMENT_METHOD = 900

        /**
         * Event names sent through the global tracker. PAYMENT_HANDLE_MAKE_ORDER_ERROR and
         * PAYMENT_COROUTINE_EXCEPTION_ERROR are also sent as the error message.
         */
        private const val PAYMENT_FAILURE_DIALOG_IMPRESSION = "payment_failure_dialog_impression"
        private const val PAYMENT_HANDLE_MAKE_ORDER_ERROR = "payment_handle_make_order_error"
        private const val PAYMENT_COROUTINE_EXCEPTION_ERROR = "payment_coroutine_exception_error"
        private const val PAYMENT_INFO_EMPTY_ERROR = "payment_info_empty_error"
        private const val PAYMENT_MAKE_PAYMENT_ERROR = "payment_make_payment_error"
        private const val PAYMENT_POLL_FOR_STATUS_ERROR = "payment_poll_for_status_error"
    }

    /**
     * Where payBill starts. startPayBill begins at ELIGIBLE_FOR_PAYMENT. A successful eligibility
     * result moves to MAKE_ORDER, and a successful make-payment result moves to POLL_FOR_STATUS.
     */
    enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT,
        MAKE_ORDER,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    /**
     * Does nothing here; subclasses override it. startPayBill passes the card's no-CVV data when
     * the instrument's default object is a ZCard, and null otherwise.
     */
    override fun openNoCvvFlow(data: NoCvvDetailsData?) {


    }

    /**
     * Does nothing here. showPaymentFailure and handleMakeOrderFailure call it so an override can
     * dismiss whatever openNoCvvFlow showed.
     */
    override fun closeNoCvvFlow() {

    }


    /**
     * Clears the in-progress flag before redrawing, so the button leaves the paying state and the
     * user can tap checkout again.
     */
    override fun cancelPayment(isFromRetryFlow: Boolean?) {
        isPayingBillInProgress = false
        onPaymentCancel(isFromRetryFlow)
        updateCartButtonData()
    }

    /**
     * The flag is cleared and the button redrawn before the host is told, so the failure UI
     * appears over a usable button. A null title falls back to the generic gateway-failure string,
     * and a null subtitle is passed through as null.
     */
    override fun showPaymentFailure(subtitle: String?, title: String?, paymentFailureCtaData: ActionItemData?) {
        isPayingBillInProgress = false
        closeNoCvvFlow()
        updateCartButtonData()
        val failedOrderData: PaymentFailureData = PaymentFailureData(title
                ?: ResourceUtils.getString(R.string.payment_gateway_failure_title), subtitle,
                ResourceUtils.getString(R.string.retry_generic),
                ResourceUtils.getString(R.string.order_retry_different_payment_method), paymentFailureCtaData)

        onPaymentFailure(failedOrderData)
    }

    /**
     * Rebuilds the button from state in a fixed priority order; the first matching branch wins.
     * For example, with fetched data, a verified phone and an instrument whose status is "0", the
     * result is the change-payment button, even when a payment is in progress.
     */
    override fun updateCartButtonData() {

        val userDetails = currentPaymentSdkData?.userDetails
        val newButtonData = when {
            !defaultPaymentMethodFetchedOnce -> {
                getBothLoadersCartButtonData()
            }
            isRefreshingCartPage -> {
                getBothLoadersCartButtonData()
            }
            // A null userDetails makes phoneNumber null, so missing user details also lead to the
            // verify-phone button.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null -> {
                getPhoneVerificationCartButtonData()
            }
            isFetchingDefaultPaymentMethod -> {
                getFetchingDefaultPaymentCartButtonData()
            }
            currentPaymentInstrument == null -> {
                addPaymentMethodCartButtonData()
            }
            currentPaymentInstrument?.status == "0" -> {
                changePaymentMethodCartButtonData()
            }
            isPayingBillInProgress -> {
                getPayBillInProgressCartButtonData()
            }
            else -> {
                getPlaceOrderCartButtonData()
            }
        }
        // Stored before it is pushed to the view, so onCheckoutClicked always checks the data that
        // is currently shown.
        currentButtonData = newButtonData
        updateGenericCheckoutButton(newButtonData)
    }

    /**
     * Keeps the current instrument when the returned intent holds no valid one. A null client
     * skips the lookup entirely.
     */
    private fun handleRetryResult(data: Intent) {
        paymentSDKClient?.also {
            if (it.isValidPaymentInstrument(data)) {
                currentPaymentInstrument = it?.getPaymentInstrument(data)
            }
        }

        isPayingBillInProgress = false
        // Redraw and notify happen before the retry refresh, so the button leaves the paying state
        // at once.
        isFromRetryPaymentFlow = true
        updateCartButtonData()
        onPaymentMethodChanged(null)

        // A missing or empty trigger string makes triggerRetryPayment do a plain refresh.
        var triggerActionData = data.extras?.getString("payment_page_result_trigger_action_data")
        triggerRetryPayment(triggerActionData, data)
    }


    // AFTER RETRY PAYMENT API IS PASSED, WE CALL REFRESH WITH THESE DATA
    open fun triggerRetryPayment(paymentsPageResultTriggerActionData: String?, data: Intent) {

        // The empty string is treated like null. Any other value goes to
        // handlePaymentsPageResultTriggerAction with TRIGGER_ACTION added to the map.
        when (paymentsPageResultTriggerActionData) {
            null, "" -> {
                refreshCart(getRetryHashmap(data))
            }
            else -> {
                handlePaymentsPageResultTriggerAction(
                        getRetryHashmap(data, paymentsPageResultTriggerActionData))
            }
        }
    }

    /**
     * Builds the retained info for a retry refresh. For example, extras with the flag true,
     * trigger "x" and postParams "p" give should_not_proceed_to_payment="true",
     * trigger_action="x", post_params="p", is_from_retry_payment="true".
     */
    private fun getRetryHashmap(data: Intent, paymentsPageResultTriggerActionData: String? = null):
            HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        data.extras?.let {
            // Bundle.getBoolean returns false for a missing key, so any intent with extras yields
            // "true" or "false". Without extras, the key is left out.
            hashMap[KEY_SHOULD_NOT_PROCEED_TO_PAYMENT] = it.getBoolean(KEY_SHOULD_NOT_PROCEED_TO_PAYMENT).toString()
        }

        if(paymentsPageResultTriggerActionData != null){
            hashMap[TRIGGER_ACTION] = paymentsPageResultTriggerActionData
        }
        currentPaymentInstrument?.postParams?.let {
            hashMap[KEY_POST_PARAMS] = it
        }
        hashMap[KEY_IS_FROM_RETRY_PAYMENT] = true.toString()
        return hashMap
    }

    /**
     * Returns an empty GenericPaymentData once the context has been collected, rather than null.
     */
    override fun getCartButtonPaymentData(paymentMethodModel: PaymentInstrument): GenericCartButton.GenericPaymentData {
        return contextRef.get()?.let { context ->
            getResolvedPaymentData(context, paymentMethodModel)
        } ?: GenericCartButton.GenericPaymentData()
    }

    /**
     * Builds the ready-to-order button. The instrument's description becomes a 12-size subheader,
     * white by default. The background colour is set, or cleared to null, only when that
     * description is non-empty.
     */
    override fun getPlaceOrderCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonPaymentData = GenericCartButton.GenericCartButtonData()
        currentPaymentInstrument?.let { paymentMethodModel ->
            genericCartButtonPaymentData.paymentData = getCartButtonPaymentData(paymentMethodModel)
            paymentMethodModel.description?.takeIf { it.isNotEmpty() }?.let { desc ->
                genericCartButtonPaymentData.subHeaderTextData = StyledTextData.factory.fromTextModel(12, TextData(desc, paymentMethodModel.descriptionColorData), defaultTextColorRes = R.color.sushi_white)
                paymentMethodModel.descriptionBgColorData?.let {
                    genericCartButtonPaymentData.containerBackgroundColor = ColorResolver.create(colorData = it)
                } ?: run {
                    genericCartButtonPaymentData.containerBackgroundColor = null
                }
            }
            genericCartButtonPaymentData.isPaymentVisible = true
        }

        val leftTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftTitle?.text
        val subtitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftSubtitle?.text
        val rightTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.rightTitle?.text
        // PaymentUtils chooses the CTA text from the instrument and the server's right title.
        val ctaCheckoutText = PaymentUtils.getCtaCheckoutText(currentPaymentInstrument, rightTitle)
        val checkoutData = GenericCartButton.GenericCheckoutData(leftTitle, subtitle, ctaCheckoutText)


        genericCartButtonPaymentData.checkoutData = checkoutData
        // The server's isDisabled flag is inverted. When it is absent, the button is enabled.
        genericCartButtonPaymentData.isEnabled = currentPaymentSdkData?.cartButtonsData?.rightButton?.isDisabled?.not()
                ?: true
        currentNextActionType = if (showCancelAndMakeOrder) {
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
        } else {
            NextActionType.PLACE_ORDER
        }
            genericCartButtonPaymentData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonPaymentData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonPaymentData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonPaymentData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius
            genericCartButtonPaymentData.isActionable = true


        return genericCartButtonPaymentData


    }

    /**
     * The default only refreshes. Subclasses can override this to act on TRIGGER_ACTION, which is
     * present in the map this receives from triggerRetryPayment.
     */
    open fun handlePaymentsPageResultTriggerAction(hashMap: HashMap<String, String>) {
        refreshCart(hashMap)
    }

    /**
     * A centred "add payment" CTA with ADD_PAYMENT as the next action, so a tap opens the
     * payment-method picker.
     */
    override fun addPaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()

        genericCartButtonData.showAddPayment = true
        val checkoutData = GenericCartButton.GenericCheckoutData(null, null, ResourceUtils.getString(R.string.payment_add_payment))
        genericCartButtonData.checkoutData = checkoutData
        genericCartButtonData.flag = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        currentNextActionType = NextActionType.ADD_PAYMENT
        genericCartButtonData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius
            genericCartButtonData.isActionable = true




        return genericCartButtonData
    }

    /**
     * Keeps the unusable instrument visible alongside a "change payment method" CTA. It uses
     * ADD_PAYMENT rather than CHANGE_PAYMENT, and onCheckoutClicked handles both the same way.
     */
    override fun changePaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        currentPaymentInstrument?.let {
            genericCartButtonData.paymentData = getCartButtonPaymentData(it)
            it.description?.takeIf { it.isNotEmpty() }?.let { desc ->
                genericCartButtonData.subHeaderTextData = StyledTextData.factory.fromTextModel(12, TextData(desc, it.descriptionColorData), defaultTextColorRes = R.color.sushi_white)
                it.descriptionBgColorData?.let {
                    genericCartButtonData.containerBackgroundColor = ColorResolver.create(colorData = it)
                } ?: run {
                    genericCartButtonData.containerBackgroundColor = null
                }
            }
            genericCartButtonData.isPaymentVisible = true
        }

        // updateCartButtonData only reaches this builder when an instrument exists, so this branch
        // matters only for other callers.
        if (currentPaymentInstrument == null) {
            genericCartButtonData.showAddPayment = true
        }
        genericCartButtonData.flag = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        val checkoutData = GenericCartButton.GenericCheckoutData(null, null, ResourceUtils.getString(R.string.change_payment_method))
        genericCartButtonData.checkoutData = checkoutData
        currentNextActionType = NextActionType.ADD_PAYMENT
        genericCartButtonData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius
            genericCartButtonData.isActionable = true




        return genericCartButtonData
    }

    /**
     * Shows the instrument if present and sets ADD_PHONE, so a tap launches personal-details
     * verification instead of payment.
     */
    override fun getPhoneVerificationCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        currentPaymentInstrument?.let {
            genericCartButtonData.paymentData = getCartButtonPaymentData(it)
            genericCartButtonData.isPaymentVisible = true
        }
        if (currentPaymentInstrument == null) {
            genericCartButtonData.showAddPayment = true
        }
        val checkoutData = GenericCartButton.GenericCheckoutData(null, null, ResourceUtils.getString(R.string.verify_phone_number_string))
        genericCartButtonData.checkoutData = checkoutData
        genericCartButtonData.flag = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        currentNextActionType = NextActionType.ADD_PHONE
        genericCartButtonData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius
            genericCartButtonData.isActionable = true



        return genericCartButtonData
    }

    /**
     * Shows server titles with both loaders and a non-clickable checkout. NONE makes a tap do
     * nothing.
     */
    override fun getFetchingDefaultPaymentCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        val leftTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftTitle?.text
        val subtitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftSubtitle?.text
        val rightTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.rightTitle?.text
        val checkoutData = GenericCartButton.GenericCheckoutData(leftTitle, subtitle, rightTitle)
        genericCartButtonData.checkoutData = checkoutData
        genericCartButtonData.shouldShowPaymentLoader = true
        genericCartButtonData.shouldShowCheckoutLoader = true
        genericCartButtonData.isCheckoutSectionClickable = false
        currentNextActionType = NextActionType.NONE
        genericCartButtonData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius
            genericCartButtonData.isActionable = false



        return genericCartButtonData
    }

    /**
     * Hides the instrument and does not copy the footer, tooltip, separator or radius fields,
     * unlike the other builders. NONE together with a non-clickable checkout stops a second tap
     * while paying.
     */
    override fun getPayBillInProgressCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        currentPaymentInstrument?.let {
            genericCartButtonData.paymentData = getCartButtonPaymentData(it)
            genericCartButtonData.isPaymentVisible = false
        }
        val leftTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftTitle?.text
        val subtitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.leftSubtitle?.text
        val rightTitle = currentPaymentSdkData?.cartButtonsData?.rightButton?.rightTitle?.text
        val checkoutData = GenericCartButton.GenericCheckoutData(leftTitle, subtitle, rightTitle)
        genericCartButtonData.checkoutData = checkoutData
        currentNextActionType = NextActionType.NONE
        genericCartButtonData.isCheckoutSectionClickable = false
        genericCartButtonData.shouldShowCheckoutLoader = true
        genericCartButtonData.isActionable = false


        return genericCartButtonData
    }

    /**
     * Leaves currentNextActionType unchanged, so the action set by the previous builder stays in
     * effect while the loaders show.
     */
    override fun getBothLoadersCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        genericCartButtonData.shouldShowPaymentLoader = true
        genericCartButtonData.shouldShowCheckoutLoader = true
        genericCartButtonData.isActionable = false
            genericCartButtonData.stickyFooterItems = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            genericCartButtonData.tooltipContainerData = currentPaymentSdkData?.cartButtonsData?.tooltipContainer
            genericCartButtonData.separatorData = currentPaymentSdkData?.cartButtonsData?.separatorData
            genericCartButtonData.topRadius=currentPaymentSdkData?.cartButtonsData?.topRadius




        return genericCartButtonData
    }

    /**
     * Receives every button state that updateCartButtonData computes; this is the only path to the
     * view.
     */
    abstract fun updateGenericCheckoutButton(genericCartButtonData: GenericCartButton.GenericCartButtonData)

    abstract fun onPaymentMethodChanged(paymentInstrumentData: PaymentInstrument? = null)

    abstract fun onPaymentCancel(isFromRetryFlow: Boolean? = null)

    abstract fun onPaymentSdkError(message: String)

    abstract fun onPaymentSuccess(paymentData: PaymentStatusResponse)

    abstract fun onPaymentFailure(failedOrderData: PaymentFailureData)

    /**
     * The default empty map means a refresh with no retained info. Callers here pass post params,
     * retry flags or a trigger action.
     */
    abstract fun refreshCart(retainedInfo: Map<String, String> = HashMap())

    abstract fun onPhoneVerified()

    /**
     * When this returns null, payBill launches nothing and no step runs.
     */
    abstract fun getScope(): CoroutineScope?

    abstract fun getPhoneVerificationSourceType(): String


    abstract fun getServiceType(): String

    abstract fun getCityID(): String

    abstract fun getCityName(): String

    /**
     * The result must come back through handleActivityResult with the same request code to
     * continue the flow.
     */
    abstract fun startIntentForResult(intent: Intent, requestCode: Int)

    abstract suspend fun placeOrder(additionalParams: HashMap<String, String> = HashMap()): PlaceOrderResponse

    abstract suspend fun requestPaymentStatus(orderId: String): NetworkResource<out PaymentStatusResponse>



    /**
     * Built from placeOrderResponse, so it holds empty strings until an order has been placed.
     */
    override fun getPostOrderPaymentRequest() = PostOrderPaymentRequest(getOrderId(), getPaymentHash(), getPaymentConfigParams())

    override fun getPreMakeOrderModel() = PreOrderPaymentRequest(
        currentPaymentSdkData?.amountPlusZCredits ?: "",
        currentPaymentSdkData?.userDetails?.phoneNumber,
        getCityID(),
        null,
        getCityName(),
        currentPaymentSdkData?.promoCode,
        currentPaymentSdkData?.userDetails?.userEmail,
        null,
        currentPaymentSdkData?.zcredits,
        currentPaymentSdkData?.gatewayInfo,
        currentPaymentSdkData?.mandateRegistration,
        currentPaymentSdkData?.mandateConfig
    )

    /**
     * An empty string is returned when no order response exists or it lacks the field, not null.
     */
    override fun getOrderId() = placeOrderResponse?.orderID ?: ""
    override fun getPaymentHash() = placeOrderResponse?.paymentHash ?: ""
    override fun getPaymentConfigParams() = placeOrderResponse?.paymentsConfigParams ?: ""

    /**
     * Returns an error message when the make order response can't be used for payment, else null.
     */
    override fun isMakeOrderResponseInvalid(response: PlaceOrderResponse): String? {
        // Checks run in order: status first, then order id, then payment hash. In each case the
        // server message wins over the fallback text. For example, status "success" with a blank
        // order id gives the server message, or "Invalid order id (Null or blank)" if there is
        // none.
        return if (response.status != STATUS_SUCCESS) {
            response.message ?: ResourceUtils.getString(R.string.error_generic)
        } else if (response.orderID.isNullOrBlank()) {
            response.message ?: "Invalid order id (Null or blank)"
        } else if (response.paymentHash.isNullOrBlank()) {
            response.message ?: "Invalid payment hash (Null or blank)"
        } else null
    }

    /**
     * Only failed counts as invalid; pending and unknown go on like success, into later steps.
     */
    override fun isMakePaymentResponseInvalid(response: PaymentCompleteInfo) = when (response.status) {
        PaymentCompleteStatus.success,
        PaymentCompleteStatus.pending,
        PaymentCompleteStatus.unknown -> null
        PaymentCompleteStatus.failed -> response.message ?: "Make payment status failed"
    }

    /**
     * A null resource has no status or message, so it falls through to the generic error string.
     */
    override fun isPaymentStatusResponseInvalid(data: NetworkResource<out PaymentStatusResponse>?): String? = when {
        data?.status == NetworkResource.Status.SUCCESS -> null
        data?.message != null -> data.message
        else -> data?.data?.message ?: ResourceUtils.getString(R.string.error_generic)
    }

    /**
     * Runs the step asynchronously on the host's scope. An exception thrown by the step reports
     * "Something Went Wrong" to the host and tracks the throwable's text.
     */
    override fun payBill(payBillStep: PayBillStep) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onPaymentSdkError("Something Went Wrong")
            PaymentsGlobalStore.globalTrackingImpl?.trackData(PAYMENT_COROUTINE_EXCEPTION_ERROR, getServiceType(),
                payment_error_message = PAYMENT_COROUTINE_EXCEPTION_ERROR, payment_error_metadata = throwable.toString())
        }
        getScope()?.launch(exceptionHandler) {
            this@BasePaymentHelperImpl.payBillStep(payBillStep)
        }
    }

    /**
     * Must run before the button data is meaningful: it stores the SDK data and creates the client
     * once, only if the context is still alive. Its result is the Boolean produced by the
     * default-payment-method lookup.
     */
    override suspend fun start(paymentSdkData: GenericPaymentSdkData?): Boolean {
        isRefreshingCartPage = false
        currentPaymentSdkData = paymentSdkData
        if (paymentSDKClient == null) {
            contextRef.get()?.let { context ->
                paymentSDKClient = PaymentsGlobalStore.paymentSdkCommunicator!!.getPaymentsClient(
                    context, getServiceType(), paymentSdkData?.countryID.toString())
            }
        }
        return getDefaultPaymentMethod()
    }

    // region : Default payment method
    override fun getDefaultPaymentMethodRequest() = DefaultPaymentMethodRequest(
        amount = currentPaymentSdkData?.amount,
        onlinePaymentFlag = currentPaymentSdkData?.onlinePaymentFlag,
        paymentMethodId = currentPaymentInstrument?.paymentMethodId,
        paymentMethodType = currentPaymentInstrument?.paymentMethodType,
        criteria = currentPaymentSdkData?.criteria,
        phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
        additionalParams = currentPaymentSdkData?.additionalParams,
        zcredits = currentPaymentSdkData?.zcredits,
        cityID = getCityID(),
        shouldRetainPaymentMethod = currentPaymentInstrument?.shouldRetainPaymentMethod,
        paymentMethodSubtype = currentPaymentSdkData?.paymentMethodSubtype
    )

    /**
     * Suspends until DefaultPaymentMethodListener, which holds the continuation, resumes it with
     * the Boolean.
     */
    override suspend fun getDefaultPaymentMethod() = suspendCoroutine<Boolean> { cont ->
        paymentSDKClient?.getUserDefaultPaymentMethod(
            DefaultPaymentMethodListener(this@BasePaymentHelperImpl, cont),
            getDefaultPaymentMethodRequest())
    }

    // endregion

    // region : Make payment
    override suspend fun makePayment(context: Context, paymentInstrument: PaymentInstrument) = suspendCancellableCoroutine<PaymentCompleteInfo> { cont ->
        paymentSDKClient?.makePayment(
                context,
                paymentInstrument,
                getPreMakeOrderModel(),
                getPostOrderPaymentRequest(),
                MakePaymentListener(cont, this@BasePaymentHelperImpl), extraEligibilityInfo,formPaymentRequestMethodModel()
        )
    }
    /**
     * Shared request model for makePayment, makePaymentWithRetry and the retry-methods screen,
     * built from the current SDK data each time it is called.
     */
    private fun formPaymentRequestMethodModel(): PaymentMethodRequest {
       return PaymentMethodRequest(amount = currentPaymentSdkData?.amount,
        otherParams = currentPaymentSdkData?.additionalParams,
        city_id = getCityID(),
        onlinePaymentFlag = currentPaymentSdkData?.onlinePaymentFlag,
        phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
        useremail = currentPaymentSdkData?.userDetails?.userEmail,
        grandTotal = currentPaymentSdkData?.priceText,
        businessFeatures = currentPaymentSdkData?.businessFeatures)
    }

    // endregion

    override fun getPaymentFailureData(): CartPaymentFailureData? {
        // Reads the stored order response, not any response passed to a caller.
        return placeOrderResponse?.paymentFailureData
    }
    // region : Make payment with retry
    override suspend fun makePaymentWithRetry(context: Context, paymentInstrument: PaymentInstrument) = suspendCancellableCoroutine<MakePaymentWithRetryCompleteInfo> { cont ->
        paymentSDKClient?.makePaymentWithRetry(
                context,
                paymentInstrument,
                getPreMakeOrderModel(),
                getPostOrderPaymentRequest(),
                MakePaymentWithRetryListener(cont, this@BasePaymentHelperImpl), extraEligibilityInfo,
                formPaymentRequestMethodModel())
    }

    /**
     * The client returns an intent, which is launched with REQUEST_CODE_RETRY_PAYMENT. Nothing
     * happens if the context is gone or the client returns null.
     */
    override fun showRetryPaymentMethodsScreen(paymentInstrument: PaymentInstrument, retryPaymentRequest: RetryPaymentRequest) {
        contextRef.get()?.let { context ->
            paymentSDKClient?.showRetryPaymentMethodsScreen(context,
                    RetryPaymentMethodRequest(paymentInstrument, formPaymentRequestMethodModel(), retryPaymentRequest, getOrderId())
            )?.also { startIntentForResult(it,REQUEST_CODE_RETRY_PAYMENT) }
        }
    }
    // endregion

    override fun onDefaultPaymentMethodChanged() {
    }

    /**
     * Called while the cart reloads. start clears the flag again.
     */
    override fun handleCartRefreshingState() {
        isRefreshingCartPage = true
        updateCartButtonData()
    }

    /**
     * Builds the same request as formPaymentRequestMethodModel and adds mandateRegistration. The
     * picker's result comes back under REQUEST_CODE_CHANGE_PAYMENT_METHOD.
     */
    override fun onChangePaymentClicked() {
        contextRef.get()?.let { context ->

            val mandateRegistration = currentPaymentSdkData?.mandateRegistration
            val getBusinessFeatures = currentPaymentSdkData?.businessFeatures
            val amount = currentPaymentSdkData?.amount
            val otherParams = currentPaymentSdkData?.additionalParams
            val city_id = getCityID()
            val onlinePaymentFlag= currentPaymentSdkData?.onlinePaymentFlag
            val phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber
            val useremail= currentPaymentSdkData?.userDetails?.userEmail
            val grandTotal= currentPaymentSdkData?.priceText
            val obj = PaymentMethodRequest(amount = amount,
            otherParams=otherParams,
            city_id = city_id,
            onlinePaymentFlag = onlinePaymentFlag,
            phoneNumber = phoneNumber,
            useremail = useremail,
            grandTotal = grandTotal,
            businessFeatures = getBusinessFeatures,
            mandateRegistration = mandateRegistration)
            paymentSDKClient?.selectPaymentMethod(context,obj )?.also {
                startIntentForResult(it,REQUEST_CODE_CHANGE_PAYMENT_METHOD)
            }
        }
    }

    /**
     * Dispatches on the action that the last button builder stored. NONE and any other value do
     * nothing.
     */
    override fun onCheckoutClicked() {
        when (currentNextActionType) {
            NextActionType.ADD_PHONE -> {
                val user = currentPaymentSdkData?.userDetails
                val phoneVerifySourceType = getPhoneVerificationSourceType()
                // A missing country falls back to 0. The ISD code is parsed as a number, so "91"
                // becomes 91 and "abc" or null becomes 0.
                val countryId = user?.countryID ?: 0
                val isdCode = user?.countryISDCode?.toIntOrNull() ?: 0
                val phoneNumber = user?.phoneNumber ?: ""
                val userName = user?.userName
                val phoneDetailsBundle: Bundle = getPhoneVerificationBundle(phoneVerifySourceType, countryId, isdCode, phoneNumber, userName)
                contextRef.get()?.let { context ->
                    PaymentsGlobalStore.paymentSdkCommunicator?.getPersonalDetailsIntent(context)?.also {
                        it.putExtras(phoneDetailsBundle)
                        startIntentForResult(it,REQUEST_CODE_VERIFY_PHONE)
                    }
                }
            }
            NextActionType.CHANGE_PAYMENT, NextActionType.ADD_PAYMENT -> {
                onChangePaymentClicked()
            }
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // A tap starts payment only if the button currently shown allows it.
                if (currentButtonData.isCheckoutSectionClickable) {
                    startPayBill()
                }
            }
            else -> {
            }
        }
    }



    /**
     * Goes through startPayBill, so a retry is ignored while a payment is already in progress.
     */
    override fun retryPayment() {
        startPayBill()
    }

    /**
     * Routes each launched screen's result back into the flow. A result code other than OK or
     * CANCELED is ignored, and so is a cancelled phone verification or payment-method change.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_VERIFY_PHONE -> {
                if (resultCode == RESULT_OK) {
                    // The host is told first, then the cart refreshes with no retained info.
                    onPhoneVerified()
                    refreshCart()
                }
            }
            REQUEST_CODE_CHANGE_PAYMENT_METHOD -> {
                when (resultCode) {
                    RESULT_OK -> {
                        data?.let {
                            // A null client makes the instrument null, so the redraw shows the
                            // add-payment button.
                            currentPaymentInstrument = paymentSDKClient?.getPaymentInstrument(it)
                            updateCartButtonData()
                            onPaymentMethodChanged(currentPaymentInstrument)
                            val hashMap = HashMap<String, String>().apply {
                                currentPaymentInstrument?.postParams?.let {
                                    put(KEY_POST_PARAMS, it)
                                }
                            }
                            // Post params carry the newly chosen instrument into the refresh when
                            // it has any.
                            refreshCart(hashMap)
                        }
                    }
                }
            }
            REQUEST_CODE_RETRY_PAYMENT -> {
                when (resultCode) {
                    RESULT_OK -> {
                        data?.let {
                            handleRetryResult(it)
                        }
                    }
                    RESULT_CANCELED -> {
                        cancelPayment(true)
                    }
                }
            }
            REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A null intent clears any earlier eligibility info before the flow moves
                        // on to placing the order.
                        extraEligibilityInfo = data?.let{
                            paymentSDKClient?.getExtraEligibilityInfo(it)

                        }
                        payBill(PayBillStep.MAKE_ORDER)
                    }
                    RESULT_CANCELED -> {
                        cancelPayment()
                    }
                }
            }
            REQUEST_CODE_MAKE_PAYMENT -> {
                when (resultCode) {
                    RESULT_OK -> {
                        payBill(PayBillStep.POLL_FOR_STATUS)
                    }
                    RESULT_CANCELED -> {
                        cancelPayment()
                    }
                }
            }
            REQUEST_CODE_MAKE_PAYMENT_V2 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        data?.let {
                            // Success and Unknown both poll for status. RetryPayment opens the
                            // retry screen only when an instrument is selected, and any other
                            // result, including a null client, does nothing.
                            when (val makePaymentResult = paymentSDKClient?.processMakePaymentWithRetryResult(it)) {
                                is MakePaymentWithRetryResultInfo.Success, is MakePaymentWithRetryResultInfo.Unknown -> {
                                    payBill(PayBillStep.POLL_FOR_STATUS)
                                }
                                is MakePaymentWithRetryResultInfo.RetryPayment -> {
                                    currentPaymentInstrument?.let { paymentInstrument ->
                                        showRetryPaymentMethodsScreen(paymentInstrument, makePaymentResult.retryPaymentRequest)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    RESULT_CANCELED -> {
                        cancelPayment()
                    }
                }
            }
        }
    }

    /**
     * True only when showCancelAndMakeOrder was false the last time the place-order button was
     * built.
     */
    override fun isNextActionPlaceOrder() = currentNextActionType == NextActionType.PLACE_ORDER

    override fun isNextActionShowCancelAndPlaceOrder() = currentNextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER

    /**
     * The in-progress guard makes repeated taps harmless. The flag is set before the redraw so the
     * paying button can appear, unless a higher-priority state in updateCartButtonData wins.
     */
    override fun startPayBill() {
        if (isPayingBillInProgress) return
        isPayingBillInProgress = true
        // Only a ZCard default object supplies no-CVV data; any other instrument passes null.
        openNoCvvFlow(((currentPaymentInstrument?.defaultObject) as? ZCard)?.noCvvDetailsData)
        updateCartButtonData()
        payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
    }

    override fun handleMakeOrderSuccess(placeOrderResponse: PlaceOrderResponse) {

    }

    /**
     * The subtitle prefers the stored response's failure subtitle and falls back to the given
     * message. The title comes from the response passed in, and the default failure title is used
     * when that is null.
     */
    override fun handleMakeOrderFailure(placeOrderResponse: PlaceOrderResponse, message: String) {
        closeNoCvvFlow()
        PaymentsGlobalStore.globalTrackingImpl?.trackData(PAYMENT_FAILURE_DIALOG_IMPRESSION, getServiceType(),
            payment_error_message = PAYMENT_HANDLE_MAKE_ORDER_ERROR)
        showPaymentFailure(
            getPaymentFailureData()?.subtitle1?.text ?: message,
            placeOrderResponse.paymentFailureData?.title?.text)
    }

}
