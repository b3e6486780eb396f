/*
 * Drives a merchant checkout through the PaymentsKit SDK, keeping checkout data in paymentPOJO and
 * the chosen instrument in paymentInstrument between activity round trips. startPayment or
 * startOrderPayment stores the checkout data, then launch fetches a session on a background
 * dispatcher, builds the PaymentFlowState and opens an SDK screen under request code 999.
 * onActivityResult turns a 999 or 1002 result into an instrument, fetches a payment hash, and then
 * either settles at once or opens the payment page under 1001, whose outcome reaches the
 * PaymentFlowListener. Every coroutine runs as a child of one SupervisorJob with a logging
 * exception handler.
 */
package com.application.services.partner.paymentskit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.application.services.partner.paymentskit.models.PaymentKitConfig
import com.application.services.partner.paymentskit.models.request.PaymentHashRequest
import com.application.services.partner.paymentskit.models.request.PaymentRequestInfoData
import com.application.services.partner.paymentskit.utils.PaymentRemoteService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import com.google.android.play.core.splitinstall.MerchantLogger

/**
 * Merchant-layer orchestrator for the payment flow using the PaymentsKit SDK.
 *
 * - Holds [PaymentPOJO] and [PaymentInstrument] state across the payment lifecycle.
 * - Calls [PaymentRemoteService.fetchSessionId] and [PaymentRemoteService.fetchPaymentHash]
 *   on the merchant backend.
 * - Builds [PaymentFlowState] with a [PaymentKitConfig] assembled at runtime.
 * - Routes all [onActivityResult] values to a [PaymentFlowListener].
 */
class MerchantPaymentController(
    private val activity: Activity
) {
    companion object {
        /**
         * Equal in value to Activity.RESULT_CANCELED, so a result passed with this code takes the
         * cancel branch of the 1001 handling.
         */
        const val NO_RESULT_CODE = 0
    }

    // ── Payment configuration and state ──────────────────────────────────────────
    private var paymentFlow: PaymentFlowState? = null
    /**
     * Must be set by startPayment, startOrderPayment or restoreState before any request code is
     * handled, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentPOJO: PaymentPOJO
    /**
     * Set from the 999 or 1002 result just before the hash is fetched, because getPaymentHash
     * reads its method id and type.
     */
    lateinit var paymentInstrument: PaymentInstrument
    internal var listener: PaymentFlowListener? = null

    fun setListener(listener: PaymentFlowListener?) {
        this.listener = listener
    }

    /**
     * Parent of every coroutine started here; as a SupervisorJob it lets one failed child end
     * without cancelling the others, and cancelling it stops them all.
     */
    val scope = SupervisorJob()
    private val exceptionHandler = LoggingExceptionHandler()

    /** Fetches the payment hash from the merchant backend; returns null on failure. */
    private suspend fun getPaymentHash(): String? {
        // Any exception from building the request or from the fetch, an unset paymentPOJO or
        // paymentInstrument included, is logged and turned into null, and that null is then passed
        // to processPayment as the hash.
        return try {
            // A null order id is sent as an empty string; the country id is converted with
            // toString, without the default of 1 that initPaymentFlow applies to the locale.
            val paymentHashRequest =
                PaymentHashRequest(
                    orderId = paymentPOJO.orderId.orEmpty(),
                    userId = paymentPOJO.merchantId,
                    infoData =
                    PaymentRequestInfoData(
                        paymentInstrument.paymentMethodId,
                        paymentInstrument.paymentMethodType,
                        paymentPOJO.amount,
                        paymentPOJO.countryId.toString(),
                    ),
                )
            PaymentRemoteService.fetchPaymentHash(paymentHashRequest)
        } catch (exception: Exception) {
            MerchantLogger.logError("MerchantLogger", "Error occured", exception)
            null
        }
    }

    /**
     * Reads the config of the current paymentFlow, so it depends on an earlier successful
     * initPaymentFlow; with no flow the session id and language are null. The language is the
     * locale field, which holds the country id as text.
     */
    private fun buildPreOrderRequest(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            amount = paymentPOJO.amount?.toString(),
            session_id = paymentFlow?.config?.sessionId,
            lang = paymentFlow?.config?.locale
        )
    }

    /**
     * Fetches a session ID from the merchant backend and, if one is returned,
     * builds a new [PaymentFlowState]. Returns whether a payment flow is available.
     */
    private suspend fun initPaymentFlow(): Boolean {
        val sessionId = PaymentRemoteService.fetchSessionId(paymentPOJO.merchantId)
        // A null session id leaves any earlier paymentFlow in place, so the result is also true
        // when a flow was built by a previous call.
        if (sessionId != null) {
            paymentFlow = PaymentFlowState(
                context = activity,
                config = PaymentKitConfig(
                    serviceType = paymentPOJO.serviceType ?: "ZOMATO_CONTRACT",
                    sessionId = sessionId,
                    locale = (paymentPOJO.countryId ?: 1).toString(),
                    additionalParams = paymentPOJO.additionalParams,
                    phone = paymentPOJO.phoneNo,
                    email = paymentPOJO.email,
                    merchantId = paymentPOJO.merchantId,
                    coroutineContext = Dispatchers.Default + scope + exceptionHandler
                )
            )
        }
        return paymentFlow != null
    }

    /**
     * Runs [block] on the main thread. When [requiresLoader] is set the payment flow is
     * initialised first and [hideLoader] is called if that fails.
     */
    private fun launch(
        block: () -> Unit,
        hideLoader: (() -> Unit)? = null,
        requiresLoader: Boolean = true,
    ) {
        // The session fetch runs on Dispatchers.Default to stay off the main thread; block and
        // hideLoader then run on Main because they start activities and call the listener. With
        // requiresLoader false, the existing paymentFlow is reused as it is.
        CoroutineScope(Dispatchers.Default + scope + exceptionHandler).launch {
            // startPayment passes no hideLoader, so for it a failed session fetch ends the
            // coroutine with no listener call.
            if (requiresLoader && !initPaymentFlow()) {
                withContext(Dispatchers.Main) { hideLoader?.invoke() }
                return@launch
            }
            withContext(Dispatchers.Main) { block() }
        }
    }

    /**
     * Handles the activity results returned by the SDK for request codes 999, 1001 and 1002
     * and reports them to the [PaymentFlowListener].
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the code the log-in and method selection screens are opened with, 1002 carries an
        // instrument under PPI_INSTRUMENT_KEY, and 1001 is the code the payment page is opened
        // with below.
        when (requestCode) {
            999 -> {
                // Any other result code, or a missing intent, ends the flow as a failed payment.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    launch(
                        block = {
                            val paymentInstrument = SdkIntentExtractor.getPPILoginResult(data)
                            if (paymentInstrument != null) {
                                this@MerchantPaymentController.paymentInstrument = paymentInstrument
                                // block is a plain function, so the suspending hash fetch needs
                                // its own coroutine; it runs on Main so the activity can be
                                // started from it directly.
                                CoroutineScope(Dispatchers.Main + scope + exceptionHandler).launch {
                                    val extractData =
                                        paymentFlow?.processPayment(
                                            activity,
                                            buildPreOrderRequest(),
                                            paymentInstrument,
                                            getPaymentHash(),
                                        )
                                    // A result without an intent means the server settled the
                                    // payment at once, so no page is opened and settled reports
                                    // it; otherwise the returned intent opens the payment page
                                    // under 1001.
                                    extractData?.takeIf { it.intent == null }?.let { return@launch settled(it) }
                                    activity.startActivityForResult(extractData?.intent, 1001)
                                }
                            }
                        },
                        requiresLoader = false,
                    )
                } else {
                    listener?.onPaymentFailed()
                    listener?.onFlowComplete()
                }
            }

            1001 -> {
                // The page answers RESULT_OK for all but a cancel: its "status" extra tells a failed payment.
                data?.takeIf { it.getStringExtra("status") == "failed" }?.let { return settled(PaymentCompleteInfo(PaymentCompleteStatus.failed, it.getStringExtra("message"))) }
                // With no failed status, RESULT_OK goes to showError with the order id (empty if
                // none) and any other code counts as a cancel; both paths end with onFlowComplete.
                if (resultCode == Activity.RESULT_OK) {
                    listener?.showError(paymentPOJO.orderId.orEmpty())
                } else {
                    listener?.onPaymentCancelled()
                }
                listener?.onFlowComplete()
            }

            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the missing-instrument path below clears this loader again.
                    listener?.setLoading(true)
                    launch(
                        block = {
                            val paymentInstrument =
                                data?.let {
                                    // A null data intent, or a missing instrument under
                                    // PPI_INSTRUMENT_KEY, is reported as a failed payment.
                                    SdkIntentExtractor.extractPaymentInstruments(
                                        it,
                                        CommonStrings.PPI_INSTRUMENT_KEY,
                                    )
                                }
                            if (paymentInstrument == null) {
                                listener?.setLoading(false)
                                listener?.onPaymentFailed()
                                listener?.onFlowComplete()
                                return@launch
                            }
                            this@MerchantPaymentController.paymentInstrument = paymentInstrument
                            CoroutineScope(Dispatchers.Main + scope + exceptionHandler).launch {
                                val processPayment =
                                    paymentFlow?.processPayment(
                                        activity,
                                        buildPreOrderRequest(),
                                        paymentInstrument,
                                        getPaymentHash(),
                                    )
                                processPayment?.takeIf { it.intent == null }?.let { return@launch settled(it) }
                                activity.startActivityForResult(processPayment?.intent, 1001)
                            }
                        },
                        requiresLoader = false,
                    )
                } else {
                    listener?.onPaymentFailed()
                    listener?.onFlowComplete()
                }
            }
        }
    }

    /**
     * A payment the server settled at once is reported as the payment page's result (1001) would be; one it
     * declined reaches the listener with the server's message.
     */
    private fun settled(info: PaymentCompleteInfo) {
        // A declined payment skips the 1001 handling and shows the server's message, or an empty
        // one if none came.
        if (info.status == PaymentCompleteStatus.failed) {
            listener?.showPaymentMessage(info.message.orEmpty())
            listener?.onFlowComplete()
            return
        }
        // Re-enters onActivityResult with null data, so the status check there is skipped: success
        // gives RESULT_OK and reaches showError with the order id, while any other non-failed
        // status uses NO_RESULT_CODE and is reported as cancelled.
        onActivityResult(1001, if (info.status == PaymentCompleteStatus.success) Activity.RESULT_OK else NO_RESULT_CODE, null)
    }

    /**
     * Entry point for a merchant payment. Persists [paymentPOJO], then opens either the
     * log-in flow or the payment method selection.
     */
    fun startPayment(
        countryId: Int?,
        merchantId: String,
        merchantMobileNo: String,
        email: String,
        orderValue: String,
        shouldBeOnlinePayment: Boolean?,
        serviceType: String?,
    ) {
        listener?.setLoading(false)
        // Replaces any earlier checkout data; no amount or order id is set, so
        // buildPreOrderRequest sends a null amount and getPaymentHash an empty order id, while
        // orderValue is carried as additionalParams.
        paymentPOJO =
            PaymentPOJO(
                merchantId = merchantId,
                countryId = countryId,
                serviceType = serviceType,
                additionalParams = orderValue,
                paymentOnlineFlag = shouldBeOnlinePayment,
                phoneNo = merchantMobileNo,
                email = email,
            )

        launch(
            block = {
                listener?.setLoading(true)
                val isOnlinePayment = if (shouldBeOnlinePayment == true) "1" else "0"
                val isLoggedIn =
                    !paymentFlow?.isLoggedIn(activity, isOnlinePayment)?.second.isNullOrEmpty()

                if (!isLoggedIn) {
                    // Both branches open their screen under 999, so the log-in result and the
                    // method choice are both read there as a PPI login result.
                    paymentFlow?.startLogInFlow(
                        activity, LoginFlowRequest(
                            merchantMobileNo,
                            email,
                            orderValue
                        )
                    )?.let { activity.startActivityForResult(it, 999) }
                } else {
                    val config = paymentFlow?.config
                    val paymentsFlowRequest =
                        paymentFlow?.selectPaymentMethod(
                            activity, PaymentMethodRequest(
                                session_id = config?.sessionId,
                                merchant_id = config?.merchantId,
                                code = config?.locale,
                                is_online_payment = isOnlinePayment,
                            )
                        )
                    activity.startActivityForResult(paymentsFlowRequest, 999)
                }
            },
        )
    }

    /**
     * Entry point for order-based payments.
     * Persists [paymentPOJO] then opens the payment method selection directly.
     */
    fun startOrderPayment(
        merchantId: String,
        orderAmount: Double?,
        amountText: String?,
        phoneNo: String?,
        email: String?,
        orderId: String,
        countryId: Int?,
        serviceType: String,
        additionalParams: String?,
        paymentOnlineFlag: Boolean?,
    ) {
        listener?.setLoading(false)
        // The arguments are positional and must follow PaymentPOJO's field order, from merchantId
        // to paymentOnlineFlag.
        paymentPOJO =
            PaymentPOJO(
                merchantId,
                orderAmount,
                amountText,
                phoneNo,
                email,
                orderId,
                countryId,
                serviceType,
                additionalParams,
                paymentOnlineFlag,
            )

        // Opens method selection without a log-in check; if no session is obtained, hideLoader
        // ends the flow through onFlowComplete.
        launch(
            block = {
                val config = paymentFlow?.config
                val paymentsFlowRequest =
                    paymentFlow?.selectPaymentMethod(
                        activity, PaymentMethodRequest(
                            session_id = config?.sessionId,
                            merchant_id = config?.merchantId,
                            code = config?.locale,
                            is_online_payment = if (paymentOnlineFlag == true) "1" else "0",
                        )
                    )
                activity.startActivityForResult(paymentsFlowRequest, 999)
            },
            hideLoader = { listener?.onFlowComplete() },
        )
    }

    /**
     * Restores [paymentPOJO] and [paymentInstrument] from a saved instance bundle.
     */
    fun restoreState(savedInstanceState: Bundle) {
        // Missing entries leave the fields as they were, possibly still unset; a value under the
        // instrument key that is not a PaymentInstrument throws ClassCastException.
        savedInstanceState.getParcelable<PaymentPOJO>("SAVE_PAYMENT_POJO_KEY")?.let { paymentPOJO = it }
        savedInstanceState.getSerializable("SAVE_PAYMENT_INSTRUMENTS")?.let {
            paymentInstrument = it as PaymentInstrument
        }
    }

    /** Merchant-defined data class holding all checkout parameters. */
    @Parcelize
    data class PaymentPOJO(
        val merchantId: String,
        val amount: Double? = null,
        val amountText: String? = null,
        val phoneNo: String? = null,
        val email: String? = null,
        val orderId: String? = null,
        val countryId: Int? = null,
        val serviceType: String? = null,
        val additionalParams: String? = null,
        val paymentOnlineFlag: Boolean? = null,
    ) : Parcelable

    /**
     * Registered under CoroutineExceptionHandler.Key, so coroutines with it in their context log
     * uncaught exceptions here instead of passing them to the thread's default handler.
     */
    private class LoggingExceptionHandler() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MerchantLogger.logError(
                "MerchantLogger", "Error occured", exception
            )
        }
    }

    /**
     * Most exits from onActivityResult and settled call onPaymentFailed, onPaymentCancelled,
     * showError or showPaymentMessage and then onFlowComplete.
     */
    interface PaymentFlowListener {
        fun showError(orderId: String)
        fun showPaymentMessage(message: String)

        fun setLoading(isLoading: Boolean)

        fun onPaymentCancelled()
        fun onFlowComplete()
        fun onPaymentFailed()
    }
}
