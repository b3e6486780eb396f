/*
 * Runs one payment attempt behind a transparent screen: it reads a handle and page data from the
 * launching intent, builds a PaymentsActivityViewModel from them, and lets that model choose which
 * screen or external app to open by posting to the LiveData that setUpObservers watches. Each
 * screen or app is launched for a result under its own request code, and onActivityResult sends
 * the reply either straight to a final outcome or through completePayment, which asks the server
 * for the payment status and may start a polling screen. Final outcomes go through the
 * transaction* methods, which set the activity result and finish: RESULT_OK with a "status" extra
 * of success, failed, retry or unknown, or a bare RESULT_CANCELED. The launching intent's extras,
 * notably track_id and flow_type, are read again at many points, so they must be present for the
 * whole flow.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.amazon.apay.hardened.external.model.APayError
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.lifecycle.LifecycleHelper
import com.zomato.ui.atomiclib.data.AlertData

import java.util.HashMap

import org.json.JSONObject

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler
import payments.zomato.paymentkit.paymentszomato.utils.handleWalletInvokeFlow
import payments.zomato.paymentkit.paymentszomato.viewmodel.PaymentsActivityViewModel
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.getPaymentFlowTypeEnum
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

import retrofit2.Call
import retrofit2.Response

/**
 * Transparent entry activity that starts the payment flow for the given handle
 * and returns the outcome to the caller.
 */
class PaymentsActivity : BaseTransparentActivity() {
    /**
     * Assigned in setUpViewModel, which must run before setUpObservers and handleFunctionality,
     * since both read this lateinit field and would throw if it were unset.
     */
    private lateinit var paymentsActivityViewModel: PaymentsActivityViewModel
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; each must
     * differ from the others and from the literal codes 7990 and 7997 that onActivityResult also
     * checks.
     */
    private val LAZYPAY_PAYMENT = 1
    private val NATIVE_OTP_FLOW = 2
    private val REDIRECTION_FLOW = 3
    private val DIRECT_POLLING_FLOW = 4
    private val VERIFICATION_POLLING_FLOW = 5
    private val BANK_TRANSFER_FLOW = 6
    private val VISA_SINGLE_CLICK_FLOW = 7
    private val RETRY_FLOW = 8
    private val WALLET_INVOKE = 9
    /**
     * Read from the "back_button_dialog" extra and passed to the pending-polling screen; it stays
     * null when the extra is missing or is not an AlertData.
     */
    var backButtonDialogData: AlertData? = null
    /**
     * Set from "is_premium_checkout" with Bundle.getBoolean, which returns false when the key is
     * absent, so after setUpViewModel it is never null; it is only forwarded to tracking.
     */
    private var isPremiumCheckout: Boolean? = null

    /**
     * Sends the app or SDK response to the server's complete-payment call and turns the returned
     * paymentStatus into the activity result. A pending status starts UPIVerificationActivity
     * instead of finishing, and that reply comes back through onActivityResult. flowType and
     * paymentMethodType are used only for tracking here and in the request.
     */
    private fun completePayment(
        trackId: String?,
        appResponse: String?,
        flowType: String?,
        source: String? = null,
        isPremiumCheckout: Boolean? = null,
        paymentMethodType: String? = null
    ) {
        track("CompletePaymentCallStarted", null, null, trackId, null)
        trackCompletePayment(
            FlowState.FLOW_STATE_API_TRIGGERED,
            flowType,
            trackId,
            triggeredSource = source,
            paymentMethodType = paymentMethodType
        )
        // The request is sent only when the global service is available.
        val service = PaymentsGlobalStore.getGlobalService()
        service?.completePayment(flowType, trackId, appResponse)
            ?.enqueue(object : APICallback<CompletePaymentApiResponse.Container>() {
                override fun onResponseImpl(
                    call: Call<CompletePaymentApiResponse.Container>,
                    response: Response<CompletePaymentApiResponse.Container>
                ) {
                    // A body whose response field is null is handled the same as a missing body,
                    // giving an unknown outcome.
                    val apiResponse = response.body()?.response
                    val intent = Intent()
                    if (apiResponse != null) {
                        track(
                            "CompletePaymentCallSuccess",
                            null,
                            isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
                            response.body()?.response?.status,
                            trackId
                        )
                        // 0 means success, 1 means failure (which transactionFailed may turn into
                        // a retry), and 2 means pending, which hands over to polling rather than
                        // finishing; other values are only tracked.
                        when (apiResponse.paymentStatus) {
                            0 -> {
                                trackCompletePayment(
                                    FlowState.FLOW_STATE_STATUS_SUCCESS,
                                    flowType,
                                    trackId,
                                    response = apiResponse,
                                    responseCode = response.code(),
                                    triggeredSource = source,
                                    paymentMethodType = paymentMethodType
                                )
                                intent.putExtra("message", apiResponse.message)
                                // The server's message travels back to the caller in the "message"
                                // extra of the result intent.
                                transactionSucceeded(intent)
                            }
                            1 -> {
                                trackCompletePayment(
                                    FlowState.FLOW_STATE_STATUS_FAILED,
                                    flowType,
                                    trackId,
                                    response = apiResponse,
                                    responseCode = response.code(),
                                    triggeredSource = source,
                                    paymentMethodType = paymentMethodType
                                )
                                intent.putExtra("message", apiResponse.message)
                                transactionFailed(intent)
                            }
                            2 -> {
                                trackCompletePayment(
                                    FlowState.FLOW_STATE_STATUS_PENDING,
                                    flowType,
                                    trackId,
                                    response = apiResponse,
                                    responseCode = response.code(),
                                    triggeredSource = source,
                                    paymentMethodType = paymentMethodType
                                )
                                // source is not forwarded, so the polling InitModel built from
                                // here always gets a null source.
                                handlePendingPolling(trackId, apiResponse, backButtonDialogData)
                            }
                            else -> {
                                trackCompletePayment(
                                    FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                                    flowType,
                                    trackId,
                                    response = apiResponse,
                                    responseCode = response.code(),
                                    triggeredSource = source,
                                    paymentMethodType = paymentMethodType
                                )
                            }
                        }
                    } else {
                        // Reached when the HTTP call completed but carried no usable response, so
                        // the outcome is reported as unknown rather than failed.
                        track("CompletePaymentCallFailed", null, null, trackId, null)
                        trackCompletePayment(
                            FlowState.FLOW_STATE_API_COMPLETED,
                            flowType,
                            trackId,
                            executionFlowInfo = "apiResponse is null",
                            responseCode = response.code(),
                            triggeredSource = source,
                            paymentMethodType = paymentMethodType
                        )
                        transactionStateUnknown(intent)
                    }
                }

                override fun onFailureImpl(
                    call: Call<CompletePaymentApiResponse.Container>,
                    t: Throwable?
                ) {
                    // Network or parsing failures also end as unknown, because the payment may
                    // still have gone through on the server.
                    track("CompletePaymentCallFailed", Log.getStackTraceString(t), null, trackId, null)
                    trackCompletePayment(
                        FlowState.FLOW_STATE_API_FAILED,
                        flowType,
                        trackId,
                        executionFlowInfo = "inside onFailureImpl",
                        failureReason = t?.message,
                        failureExceptionStacktrace = Log.getStackTraceString(t),
                        failureExceptionType = t?.javaClass?.canonicalName,
                        triggeredSource = source,
                        paymentMethodType = paymentMethodType
                    )
                    transactionStateUnknown(Intent())
                }
            })
    }

    /**
     * Any result other than RESULT_CANCELED is checked for an APayError. With no error, the charge
     * response is turned into JSON and confirmed with the server. With an error, the returned
     * intent is passed to transactionFailed.
     */
    private fun handleAmazonPayResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED) {
            val error: APayError? = APayError.fromIntent(data)
            if (error == null) {
                track("AmazonPaySDKPaymentFlowCompleted", "success", paymentMethodType = "insufficient_balance")
                handleResponseFromSDKApp(
                    AmazonPayHelper.getJsonStringFromChargeResponse(intent.data),
                    "SDKRedirectionFromAmazonPayAppSuccess",
                    "wallet"
                )
            } else {
                track(
                    "AmazonPaySDKPaymentFlowCompleted",
                    "amazon sdk error",
                    error.code,
                    error.message,
                    "insufficient_balance"
                )
                data?.let {
                    transactionFailed(it)
                }
            }
        } else {
            track("AmazonPaySDKPaymentFlowCompleted", "canceled by user", paymentMethodType = "insufficient_balance")
            transactionCancelled()
        }
    }

    /**
     * Starts the view model's flow; the model posts to one of the LiveData observed in
     * setUpObservers, which opens the matching screen or app.
     */
    private fun handleFunctionality() {
        paymentsActivityViewModel.handleFlow()
    }

    /**
     * Opens the UPI verification screen that polls for the final status. Its reply arrives under
     * VERIFICATION_POLLING_FLOW and is read from "comm_model" in onActivityResult.
     */
    private fun handlePendingPolling(
        trackId: String?,
        apiResponse: CompletePaymentApiResponse,
        backButtonDialogData: AlertData?,
        source: String? = null
    ) {
            // The screen starts only for a non-blank trackId; otherwise this method does nothing.
            if (!trackId.isNullOrBlank()) {
                val model = InitModel(
                    trackId = trackId,
                    message = apiResponse.message ?: "",
                    showTimer = false,
                    timerText = "",
                    backButtonDialogData = backButtonDialogData,
                    source = source
                )
                UPIVerificationActivity.startActivityForResult(
                    this,
                    model,
                    VERIFICATION_POLLING_FLOW
                )
            }
    }

    /**
     * Only RESULT_OK goes on to the server confirmation; any other result code is reported as a
     * cancellation.
     */
    private fun handlePpiWalletResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val message = data?.getStringExtra("")
                handleResponseFromSDKApp(message, "SDKRedirectionFromPpiWalletRechargeSuccess", "wallet")
            }
            else -> {
                track("SDKRedirectionFromPpiWalletRechargeSuccess", "canceled by user", paymentMethodType = "insufficient_balance")
                transactionCancelled()
            }
        }
    }

    /**
     * Handles replies under request code 7997 by flattening all of the returned extras into JSON
     * and confirming that JSON with the server as the UPI app response.
     */
    private fun handleResponseFromIntentBasedApp(data: Intent?) {
        // A null data intent gives an empty appResponse, which is still sent to the server.
        val appResponse = data?.let { processIntentResult(it) } ?: ""
        // The !! operators require the launching intent to carry track_id and flow_type; without
        // them this throws a NullPointerException.
        val trackId = intent.extras?.getString("track_id")!!
        val flowType = intent.extras?.getString("flow_type")!!
        track("SDKRedirectionFromUPIAppSuccess", trackId, appResponse)
        completePayment(trackId, appResponse, flowType, isPremiumCheckout= isPremiumCheckout, paymentMethodType = "upi")
    }

    /**
     * eventName is both the tracking event and the triggered source passed to completePayment, so
     * each SDK callback shows up separately in the complete-payment events.
     */
    private fun handleResponseFromSDKApp(message: String?, eventName: String? = "SDKRedirectionFromUPIAppSuccess", paymentMethodType: String?) {
        val trackId = intent.extras?.getString("track_id")!!
        val flowType = intent.extras?.getString("flow_type")!!
        track(
            eventName,
            trackId,
            message
        )
        // A null message is sent to the server as an empty string.
        completePayment(trackId, message ?: "", flowType, eventName, isPremiumCheckout= isPremiumCheckout, paymentMethodType = paymentMethodType)
    }

    /**
     * Picks the handler from the walletType of the wallet-invoke value that was posted earlier and
     * is still held by the view model's LiveData. An unknown or null type is only tracked, and no
     * result is set.
     */
    private fun handleWalletInvokeResponse(resultCode: Int,data: Intent?){
        when (paymentsActivityViewModel.walletInvokeFlowLD?.value?.walletType){
            "paytm" -> handleResponseFromSDKApp(data?.getStringExtra("response"),
                "SDKPaytmInvokeFlowCallback",
                "wallet")
            "amazon_pay" -> handleAmazonPayResult(resultCode,data)
            "ppi_wallet" -> handlePpiWalletResult(resultCode,data)
            else -> {
                track(
                    "SDKWalletInvokeInvalidPaymentMethod",
                    paymentsActivityViewModel.walletInvokeFlowLD?.value?.walletType
                )
            }
        }
    }

    /**
     * Maps each extra key to its string value and serialises the map with the shared Gson
     * instance. For example, extras holding "k" = "v" give {"k":"v"}, and an intent with no extras
     * gives an empty string.
     */
    private fun processIntentResult(data: Intent): String {
        var response = ""
        data.extras?.let {
            val savedResponseMap = HashMap<String, String?>()
            // Values are read with getString(key, ""), so a missing or non-string value is stored
            // as the default instead of its real content.
            data.extras?.keySet()?.forEach { keyName ->
                savedResponseMap[keyName] = data.extras?.getString(keyName, "")
            }
            response = BaseGsonParser.getGson(NetworkScope.APP, "payments").toJson(savedResponseMap)
        }
        return response
    }

    /**
     * Connects each navigation LiveData in the view model to the screen or app it opens. The
     * request code used in each launch decides which branch of onActivityResult handles the reply.
     */
    private fun setUpObservers() {
        // The posted value must be non-null; the !! operator throws otherwise.
        LifecycleHelper.observe(paymentsActivityViewModel.openBankTransferViewLD, this) {
            BankTransferVerificationActivity.startForResult(this, it!!, BANK_TRANSFER_FLOW)
        }
        // The redirection is tracked only when the activity is still alive and
        // UtilsUpiHandler.handleUPIPayments returns true for the posted intent data.
        LifecycleHelper.observe(paymentsActivityViewModel.openIntentBasedAppLD, this) { intentData ->
            if (!isFinishing && !isDestroyed && UtilsUpiHandler.handleUPIPayments(this, intentData)) {
                track(
                    "SDKUPIAppRedirectionSuccess",
                    intent.extras?.getString("track_id"),
                    intentData?.uri
                )
            }
        }
        // Opens LinkWalletActivity with the posted bundle; its reply arrives under
        // LAZYPAY_PAYMENT, where 999 means success and 997 failure.
        LifecycleHelper.observe(paymentsActivityViewModel.openOTPVerificationViewLD, this) { bundle ->
            val lazyPaymentIntent = Intent(this, LinkWalletActivity::class.java)
            lazyPaymentIntent.putExtras(bundle)
            startActivityForResult(lazyPaymentIntent, LAZYPAY_PAYMENT)
        }
        LifecycleHelper.observe(paymentsActivityViewModel.openNativeOTPViewLD, this) {
            NativeOTPActivity.startActivityForResult(this, NATIVE_OTP_FLOW, it!!)
        }
        // PaymentWebviewActivity's reply is read under REDIRECTION_FLOW from its result code
        // alone: 999, 997 or 998.
        LifecycleHelper.observe(paymentsActivityViewModel.openRedirectionFlowLD, this) { bundle ->
            val redirectionIntent = Intent(this, PaymentWebviewActivity::class.java)
            redirectionIntent.putExtras(bundle)
            startActivityForResult(redirectionIntent, REDIRECTION_FLOW)
        }
        // The bundle must hold "init_model" and "polling_data" as serializable objects of these
        // types; the unchecked casts throw otherwise.
        LifecycleHelper.observe(paymentsActivityViewModel.openDirectPollingViewLD, this) { bundle ->
            val initModel: InitModel = bundle.getSerializable("init_model") as InitModel
            val pollingData: PollingData = bundle.getSerializable("polling_data") as PollingData
            VPAVerificationActivity.startActivityForResult(
                this,
                initModel,
                pollingData,
                DIRECT_POLLING_FLOW
            )
        }
        // The failure message comes from the launching intent's "message" extra, not from the
        // posted event.
        LifecycleHelper.observe(paymentsActivityViewModel.intentBasedAppNotPresent, this) {
            val failureIntent = Intent()
            failureIntent.putExtra("message", intent.extras?.getString("message"))
            transactionFailed(failureIntent)
        }
        LifecycleHelper.observe(paymentsActivityViewModel.walletInvokeFlowLD, this) {
            // The launch is skipped after the activity starts finishing, so a late LiveData value
            // does not open a wallet on a dead screen.
            if (!isFinishing && !isDestroyed) {
                handleWalletInvokeFlow(it!!, this, WALLET_INVOKE)
            }
        }
    }

    /**
     * Builds the view model from the launching intent's extras. Missing extras or a missing
     * "handle" string throws, so the activity cannot run without them.
     */
    private fun setUpViewModel() {

        intent.extras?.let {
            val handle = it.getString("handle")
            if (handle == null) {
                throw RuntimeException("[CRASH] SDK does not understand what to handle")
            }
            // "page_data" is read with the untyped Bundle getter, so its value is passed to the
            // view model in whatever type it was stored.
            val pageData = it["page_data"]
            backButtonDialogData = it.getSerializable("back_button_dialog") as? AlertData
            isPremiumCheckout = it.getBoolean("is_premium_checkout")
            // ViewModelProvider calls the factory only when no instance exists yet; after
            // recreation the existing model is returned with its original handle and page data.
            paymentsActivityViewModel =
                ViewModelProvider(this, BaseViewModelFactory { PaymentsActivityViewModel(handle, pageData) })[PaymentsActivityViewModel::class.java]
        } ?: run {
            throw RuntimeException("[CRASH] SDK does not understand what to handle")
        }
    }

    /**
     * Wraps the shared tracker for EVENT_COMPLETE_PAYMENT_FLOW with the fixed endpoint
     * "v2/sdk/complete_payment". The string status, flow type and payment method type are
     * converted to their enums by the tracking extension functions; null parameters are passed
     * through as null.
     */
    private fun trackCompletePayment(
        flowState: FlowState,
        flowType: String?,
        trackId: String?,
        orderId: String? = null,
        amount: String? = null,
        checkoutUrl: String? = null,
        responseUrl: String? = null,
        isNoCvvFlow: Boolean? = null,
        response: CompletePaymentApiResponse? = null,
        executionFlowInfo: String? = null,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null,
        triggeredSource: String? = null,
        paymentMethodType: String? = null
        ) = payments.zomato.paymentkit.tracking.track(
        eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
        paymentApiStatus = response?.status.getPaymentApiStatus(),
        paymentFlowType = flowType.getPaymentFlowTypeEnum(),
        flowState = flowState,
        paymentMethodType = paymentMethodType.getPaymentMethodTypeEnum(),
        orderId = orderId,
        amount = amount,
        trackId = trackId,
        endpointUrl = "v2/sdk/complete_payment",
        checkoutUrl = checkoutUrl,
        responseUrl = responseUrl,
        apiMessage = response?.message,
        responseCode = responseCode,
        triggerSource = triggeredSource,
        failureReason = failureReason,
        failureExceptionStacktrace = failureExceptionStacktrace,
        failureExceptionType = failureExceptionType,
        executionFlowInfo = executionFlowInfo,
        isNoCvvFlow = isNoCvvFlow
    )

    /**
     * Cancellation returns RESULT_CANCELED with no data, unlike the other outcomes, which use
     * RESULT_OK plus a status extra.
     */
    private fun transactionCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * If the launching intent carries a "make_payment_retry_data" bundle, a failure is reported to
     * the caller as a retry that carries the track id, message, instrument and method request.
     * Otherwise the given intent is returned with status "failed".
     */
    fun transactionFailed(data: Intent) {
        val retryData = intent.extras?.get("make_payment_retry_data") as? Bundle
        if (retryData != null) {
            val message = data.getStringExtra("message")
            val trackId = intent.extras?.getString("track_id")
            // The cast is non-null, so a retry bundle without "payment_instrument" throws;
            // "payment_method_request" may be absent.
            val paymentInstrument = retryData.get("payment_instrument") as PaymentInstrument
            val paymentMethodRequest = retryData.get("payment_method_request") as PaymentMethodRequest?
            val retryIntent = Intent()
            retryIntent.putExtra("track_id", trackId)
            retryIntent.putExtra("message", message)
            retryIntent.putExtra("payment_instrument", paymentInstrument)
            retryIntent.putExtra("payment_method_request", paymentMethodRequest)
            retryIntent.putExtra("status", "retry")
            setResult(Activity.RESULT_OK, retryIntent)
            finish()
        } else {
            data.putExtra("status", "failed")
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun transactionRetry(data: Intent) {
        data.putExtra("status", "retry")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Used whenever the final state cannot be told, including back presses and network failures;
     * the caller receives status "unknown" with RESULT_OK.
     */
    fun transactionStateUnknown(data: Intent) {
        data.putExtra("status", "unknown")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun transactionSucceeded(data: Intent) {
        data.putExtra("status", "success")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Sends each reply to its handler by request code. Wallet and UPI app replies go to the server
     * through completePayment. Verification, OTP, redirection, LinkWalletActivity and retry
     * replies are mapped straight to an outcome from their extras or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WALLET_INVOKE) {
            handleWalletInvokeResponse(resultCode, data)
        } else if (requestCode == 7997) {
            handleResponseFromIntentBasedApp(data)
        } else if (requestCode == 7990) {
            // In the 7990 branch, every result code is turned into a JSON payload and sent to the
            // server; the track id is used only for the events.
            val trackId = intent.extras?.getString("track_id", "")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    var response = data?.getStringExtra("paymentDataJson")
                    // status is "EMPTY_DATA" only when no data intent came back; it is only
                    // tracked, and the response is still sent as an empty string.
                    val status = if(data == null) "EMPTY_DATA" else null
                    track(
                        "SDKUpiGpayPaymentSuccess",
                        trackId,
                        status
                    )
                    handleResponseFromSDKApp(response, paymentMethodType = "upi")

                }

                Activity.RESULT_CANCELED -> {
                    val obj = JSONObject()
                    // A cancellation is not final: {"error":"0"} is sent to the server, which
                    // decides the outcome.
                    obj.put("error", "0")
                    handleResponseFromSDKApp(obj.toString(), paymentMethodType = "upi")
                    track(
                        "SDKUpiGpayPaymentCancelled",
                        trackId
                    )

                }

                // Result code 1 sends the returned "errorCode" to the server as {"error": code}.
                1 -> {
                    // getIntExtra returns 8 when the key is absent.
                    val errorCode = data?.getIntExtra("errorCode", 8)
                    val obj = JSONObject()
                    obj.put("error", errorCode)
                    handleResponseFromSDKApp(obj.toString(), paymentMethodType = "upi")
                    track(
                        "SDKUpiGpayPaymentFailed",
                        trackId,
                        errorCode.toString()
                    )
                }

            }

        } else if (requestCode == DIRECT_POLLING_FLOW || requestCode == VERIFICATION_POLLING_FLOW || requestCode == BANK_TRANSFER_FLOW) {
            // All three verification screens reply with a PaymentVerificationCommModel under
            // "comm_model"; a missing model gives an unknown outcome.
            val intent = Intent()
            data?.extras?.getSerializable("comm_model")?.let {
                it as PaymentVerificationCommModel
                intent.putExtra("message", it.message)
                // status is checked first, so a successful payment is reported even if
                // userManuallyCancelled is also set.
                if (it.status) {
                    transactionSucceeded(intent)
                } else if (it.userManuallyCancelled) {
                    transactionCancelled()
                } else {
                    transactionFailed(intent)
                }
            } ?: run {
                transactionStateUnknown(intent)
            }
        } else if (requestCode == NATIVE_OTP_FLOW) {
            val intent = Intent()
            // A "payment_status" Int in the extras takes priority over the result code; 0 means
            // success, 1 failure and 4 unknown.
            val result: Int? = data?.extras?.get("payment_status") as? Int
            result?.run {
                intent.putExtra("message", data?.extras?.getString("message"))
                when (result) {
                    0 -> {
                        transactionSucceeded(intent)
                    }
                    1 -> {
                        transactionFailed(intent)
                    }
                    4 -> {
                        transactionStateUnknown(intent)
                    }
                }
            }
                ?: run {
                    // Without payment_status the result code decides the outcome: 999 success, 997
                    // failure with message, 998 or 100 cancellation, and anything else unknown.
                    when (resultCode) {
                        999 -> {
                            transactionSucceeded(intent)
                        }
                        997 -> {
                            intent.putExtra("message", data?.extras?.getString("message"))
                            transactionFailed(intent)
                        }
                        998 -> {
                            transactionCancelled()
                        }
                        100 -> {
                            transactionCancelled()
                        }
                        else -> {
                            transactionStateUnknown(intent)
                        }
                    }
                }
        } else if (requestCode == REDIRECTION_FLOW) {
            // The web view's outcome comes only from the result code, and only a failure carries
            // the returned "message".
            val intent = Intent()
            when (resultCode) {
                999 -> {
                    transactionSucceeded(intent)
                }
                997 -> {
                    intent.putExtra("message", data?.extras?.getString("message"))
                    transactionFailed(intent)
                }
                998 -> {
                    transactionCancelled()
                }
                else -> {
                    transactionStateUnknown(intent)
                }
            }


        }  else if (requestCode == LAZYPAY_PAYMENT) {
            // Both success and failure from LinkWalletActivity are returned without a message.
            val intent = Intent()
            when (resultCode) {
                999 -> transactionSucceeded(intent)
                997 -> transactionFailed(intent)
                else -> transactionStateUnknown(intent)
            }
        } else if (requestCode == RETRY_FLOW) {
            // On RESULT_OK the returned intent is passed back to the caller as a retry.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.run {
                        transactionRetry(this)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    transactionCancelled()
                }
            }
        }
    }


    /**
     * super is not called, so Back always finishes with status "unknown" instead of just closing
     * the screen.
     */
    override fun onBackPressed() {
        transactionStateUnknown(Intent())
    }

    /**
     * The view model must exist before the observers are attached. The flow starts only on first
     * creation, so recreation reuses the retained view model and waits for the pending reply
     * instead of launching the flow again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_payments)
        setUpViewModel()
        setUpObservers()
        if (savedInstanceState == null) {
            handleFunctionality()
        }

    }
}
