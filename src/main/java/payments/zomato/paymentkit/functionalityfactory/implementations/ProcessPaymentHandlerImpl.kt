/*
 * Sends a make-payment API call for one payment instrument and reports the outcome to a caller's
 * listener, in a plain flow and a retry-aware flow. processPayment and processRetryPayment each
 * build a form body with createPaymentRequest and a header map with createMakePaymentExtraHeaders.
 * They then hand both to makePayment or makePaymentWithRetry, which call onStart, enqueue the
 * request on PaymentsGlobalStore.globalService and turn the response status into a completion
 * object for the listener. Each stage is logged through track and trackMakePayment with a
 * FlowState. The class keeps no fields; the only shared state it reads is in PaymentsGlobalStore.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState

import com.zomato.commons.helpers.ListUtils2

import okhttp3.FormBody

import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.functionalityfactory.helpers.PaymentInfoHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.ProcessPaymentHandler
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler
import payments.zomato.paymentkit.paymentszomato.utils.getPaytmVersion
import payments.zomato.paymentkit.paymentszomato.utils.getWalletsAppsAvailable
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.getPaymentFlowTypeEnum
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

/**
 * Has no fields, so each request's data lives only in the parameters and callback objects of a
 * single call chain.
 */
class ProcessPaymentHandlerImpl : ProcessPaymentHandler {

    /**
     * Creates a map of additional headers for the payment call. The headers may be
     * required by some payment mode (e.g. UPI) to do some functionality.
     */
    private fun createMakePaymentExtraHeaders(
        paymentInstrument: PaymentInstrument,
        context: Context
    ): MutableMap<String, String> {
        // A fresh map is built on each call. The two checks below are independent, so an
        // instrument type can get both header sets. A type that is neither in
        // REQUIRES_PACKAGE_INFO nor equal to "wallet" gets an empty map.
        return hashMapOf<String, String>().also {
            if (PaymentConstants.REQUIRES_PACKAGE_INFO.contains(paymentInstrument.paymentMethodType)) {
                // The installed-app list is read through the application context, not the caller's
                // context, so the lookup does not hold on to the passed-in context.
                val apps = PaymentUtils.getThirdPartyAppList(context.applicationContext)
                // The value comes from the global Google Pay readiness flag, so it reflects
                // whatever PaymentsGlobalStore holds when the request is built.
                val upiSdkApps = UtilsUpiHandler.getUPISDKHeaderValue(PaymentsGlobalStore.googlePaySdkReadyToPay)
                it["X-PAYMENTS-APPS"] = apps
                it["X-PAYMENTS-UPI-SDK-APPS"] = upiSdkApps
            }
            if (paymentInstrument.paymentMethodType == "wallet") {
                it["X-WALLET-APPS"] = getWalletsAppsAvailable(context.applicationContext)
                // The takeIf/also chain adds X-PAYTM-APP-VERSION only when getPaytmVersion returns
                // non-null. Without a version the key is left out entirely rather than sent empty.
                context.applicationContext
                    .getPaytmVersion().takeIf { paytmVersion ->
                        paytmVersion != null
                    }?.also { paytmVersion ->
                        it["X-PAYTM-APP-VERSION"] = paytmVersion
                    }
            }
        }
    }

    /**
     * Each field goes through PaymentHandler.addToForm in a fixed order: requestMap entries, then
     * extraEligibilityInfo entries, then additional_params, payments_config_params and
     * payment_forward_params. A key present in both maps therefore leads to two addToForm calls
     * with the same name.
     */
    private fun createPaymentRequest(
        requestMap: HashMap<String, String>,
        extraEligibilityInfo: HashMap<String, String>?,
        additionalParams: String?,
        paymentsConfigParams: String,
        paymentForwardParams: String?
    ): FormBody {
        return FormBody.Builder().apply {
            requestMap.forEach {
                PaymentHandler.addToForm(this, it.key, it.value)
            }
            // A null eligibility map is skipped. An empty one adds nothing.
            extraEligibilityInfo?.forEach {
                PaymentHandler.addToForm(this, it.key, it.value)
            }
            // Inside run, this is the params string, so the builder has to be reached as
            // this@apply. The field is omitted when additionalParams is null.
            additionalParams?.run {
                PaymentHandler.addToForm(this@apply, "additional_params", this)
            }
            // paymentsConfigParams is non-null, so this field is added on every request, unlike
            // the two optional ones around it.
            PaymentHandler.addToForm(this, "payments_config_params", paymentsConfigParams)
            paymentForwardParams?.run {
                PaymentHandler.addToForm(this@apply, "payment_forward_params", this)
            }
        }.build()
    }

    /**
     * Runs the plain flow. It calls onStart, logs the trigger, sends the request and ends with
     * exactly one onCompleted from whichever callback APICallback invokes.
     */
    private fun makePayment(
        context: Context,
        paymentRequest: PaymentRequest,
        body: FormBody,
        map: Map<String, String>,
        makePaymentListener: PaymentsResponseListener.MakePayment,
        paymentInstrument: PaymentInstrument
    ) {
        // onStart is called before tracking and before the request is enqueued.
        makePaymentListener.onStart()

        track(
            "SdkMakePaymentCallStarted",
            paymentInstrument.paymentMethodId,
            paymentRequest.amount,
            paymentRequest.orderId
        )

        trackMakePayment(
            paymentRequest,
            paymentInstrument,
            FlowState.FLOW_STATE_API_TRIGGERED,
            executionFlowInfo = "makePayment func. called"
        )

        // The ?. chain sends nothing when globalService is null, and then no onCompleted follows
        // the onStart above. When a service exists, the call runs asynchronously and the result
        // arrives in onFailureImpl or onResponseImpl.
        PaymentsGlobalStore.globalService?.makePayment(body, map)?.enqueue(object :
            APICallback<MakePayment>() {
            // A transport failure is reported as unknown, not failed. t is nullable, so the
            // message falls back to an empty string for track, and the exception type and message
            // may be null in trackMakePayment.
            override fun onFailureImpl(call: Call<MakePayment?>, t: Throwable?) {
                track(
                    "SdkMakePaymentCallFailure", paymentRequest.paymentsHash,
                    paymentRequest.amount, t?.message ?: ""
                )

                trackMakePayment(
                    paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_FAILED,
                    executionFlowInfo = "inside onFailureImpl : makePayment",
                    failureReason = t?.message,
                    failureExceptionStacktrace = Log.getStackTraceString(t),
                    failureExceptionType = t?.javaClass?.canonicalName
                )

                makePaymentListener.onCompleted(
                    PaymentCompleteInfo(PaymentCompleteStatus.unknown)
                )
            }

            override fun onResponseImpl(
                call: Call<MakePayment?>,
                response: Response<MakePayment?>
            ) {
                // Either the body or its response field can be null, for example on an error
                // status with no parseable body. The check below treats both the same way.
                val makePaymentResponse: MakePaymentResponse? = response.body()?.response

                // Both conditions must hold to read the status. A 2xx reply with a null response,
                // or a non-2xx reply with a body, both go to the else branch.
                if (response.isSuccessful && makePaymentResponse != null) {

                    trackMakePayment(
                        paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_COMPLETED,
                        makePaymentResponse, responseCode = response.code(),
                        executionFlowInfo = "makePaymentResponse is non null"
                    )

                    track(
                        "SdkMakePaymentCallSuccess",
                        paymentRequest.orderId,
                        paymentRequest.paymentsHash,
                        makePaymentResponse.transaction?.trackId,
                        makePaymentResponse.status,
                    )

                    // The status string picks the outcome. "success" and "failed" become the enum
                    // constant of the same name together with the server message. "pending"
                    // becomes an intent for the next screen. Any other value, including null,
                    // falls to else and is reported as unknown.
                    when (makePaymentResponse.status) {

                        "success",
                        "failed" -> {
                            // The listener is notified before the terminal FlowState is tracked,
                            // so the tracking call runs only after onCompleted returns.
                            makePaymentListener.onCompleted(
                                PaymentCompleteInfo(
                                    PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                                    makePaymentResponse.message
                                )
                            )

                            // The shared branch is split again here only to choose between
                            // FLOW_STATE_STATUS_SUCCESS and FLOW_STATE_STATUS_FAILED for tracking.
                            if (makePaymentResponse.status == "success") {
                                trackMakePayment(
                                    paymentRequest, paymentInstrument,
                                    FlowState.FLOW_STATE_STATUS_SUCCESS, makePaymentResponse,
                                    responseCode = response.code(),
                                    executionFlowInfo = "inside makePaymentResponse func."
                                )
                            } else if (makePaymentResponse.status == "failed") {
                                trackMakePayment(
                                    paymentRequest, paymentInstrument,
                                    FlowState.FLOW_STATE_STATUS_FAILED, makePaymentResponse,
                                    responseCode = response.code(),
                                    executionFlowInfo = "inside makePaymentResponse func."
                                )
                            }
                        }

                        "pending" -> {
                            // FlowNavigationHelper builds the intent from the response, request
                            // and instrument. The caller receives it in PaymentCompleteInfo, and
                            // no server message is passed on this path.
                            val intent = FlowNavigationHelper(context,
                                makePaymentResponse, paymentRequest, paymentInstrument
                            ).intent

                            trackMakePayment(
                                paymentRequest, paymentInstrument, FlowState.FLOW_STATE_STATUS_PENDING,
                                makePaymentResponse, responseCode = response.code(),
                                executionFlowInfo = "inside makePaymentResponse func."
                            )

                            makePaymentListener.onCompleted(
                                PaymentCompleteInfo(
                                    PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                                    intent = intent
                                )
                            )
                        } else -> {
                            // An unrecognised status is still tracked with the full response so
                            // its transaction fields are recorded, but the listener only learns
                            // unknown.
                            trackMakePayment(
                                paymentRequest, paymentInstrument, FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                                makePaymentResponse, responseCode = response.code(),
                                executionFlowInfo = "inside makePaymentResponse func."
                            )

                            makePaymentListener.onCompleted(
                                PaymentCompleteInfo(PaymentCompleteStatus.unknown)
                            )
                        }

                    }
                } else {
                    // This covers a non-2xx code or a missing body. It is tracked as
                    // API_COMPLETED, because the server did answer, with makePaymentResponse
                    // possibly null, and the listener gets unknown.
                    track(
                        "SdkMakePaymentCallFailure", paymentRequest.paymentsHash, paymentRequest.amount,
                        response.code().toString(),
                        "Either response body is null or response code is not in range of 200-300"
                    )

                    trackMakePayment(
                        paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_COMPLETED,
                        makePaymentResponse, responseCode = response.code(),
                        executionFlowInfo = "Either response body is null or response code is not in range of 200-300"
                    )

                    makePaymentListener.onCompleted(
                        PaymentCompleteInfo(PaymentCompleteStatus.unknown)
                    )
                }
            }
        })
    }

    /**
     *  Completes the retry flow with a retry request built from the given track id and message.
     */
    fun handleFailed(
        retry: PaymentsResponseListener.MakePaymentWithRetry,
        trackId: String? = null,
        message: String? = null,
        info: PremiumCheckoutInfo? = null
    ) {
        // With only the listener passed, the defaults produce RetryPaymentRequest(null, null) with
        // no premium checkout info.
        retry.onCompleted(
            MakePaymentWithRetryCompleteInfo.RetryPayment(
                RetryPaymentRequest(trackId, message), info
            )
        )
    }

    /**
     * Runs the retry-aware flow. It has the same request and tracking steps as makePayment, but
     * results arrive as MakePaymentWithRetryCompleteInfo. A failed status or a bad reply becomes
     * RetryPayment through handleFailed, a transport failure becomes Unknown, and a pending status
     * carries the instrument and method request on its intent.
     */
    private fun makePaymentWithRetry(
        context: Context,
        paymentRequest: PaymentRequest,
        body: FormBody,
        map: Map<String, String>,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentsResponseListener.MakePaymentWithRetry,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        makePaymentListener.onStart()
        // isPremiumCheckout is nullable. When it is null the last argument is null, otherwise it
        // is the string from ListUtils2.booleanToString.
        track("SdkMakePaymentCallStarted", paymentInstrument.paymentMethodId,
            paymentRequest.amount, paymentRequest.orderId,
            paymentRequest.isPremiumCheckout?.let { ListUtils2.booleanToString(it) }
        )

        trackMakePayment(
            paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_TRIGGERED,
            executionFlowInfo = "inside makePaymentResponse func."
        )

        PaymentsGlobalStore.globalService?.makePayment(body, map)?.enqueue(object :
            APICallback<MakePayment>() {
            // Unlike makePayment, this failure path sends the stack trace to track and reports
            // Unknown rather than a retry, since no server response exists to take a track id
            // from.
            override fun onFailureImpl(call: Call<MakePayment?>?, t: Throwable?) {
                track(
                    "SdkMakePaymentCallFailure", paymentInstrument.paymentMethodId,
                    paymentRequest.isPremiumCheckout?.let { ListUtils2.booleanToString(it) }, paymentRequest.orderId,
                    Log.getStackTraceString(t)
                )

                trackMakePayment(
                    paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_FAILED,
                    executionFlowInfo = "inside onFailureImpl : makePaymentWithRetry",
                    failureExceptionType = t?.javaClass?.canonicalName,
                    failureReason = t?.message,
                    failureExceptionStacktrace = Log.getStackTraceString(t)
                )

                makePaymentListener.onCompleted(
                    MakePaymentWithRetryCompleteInfo.Unknown()
                )
            }

            override fun onResponseImpl(
                call: Call<MakePayment?>,
                response: Response<MakePayment?>
            ) {
                // A new bundle is built for each response and read only in the pending branch. It
                // carries the instrument and method request as serializables so that whatever
                // handles the pending intent receives them.
                val bundle = Bundle()
                bundle.putSerializable("payment_instrument", paymentInstrument)
                bundle.putSerializable("payment_method_request", paymentMethodRequest)

                val makePaymentResponse: MakePaymentResponse? = response.body()?.response
                // The same two-part check as in makePayment decides whether the status can be
                // trusted.
                if (response.isSuccessful && makePaymentResponse != null) {
                    trackMakePayment(
                        paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_COMPLETED,
                        makePaymentResponse, responseCode = response.code(),
                        executionFlowInfo = "makePaymentWithRetryResponse is non null"
                    )

                    track("SdkMakePaymentCallSuccess", paymentRequest.orderId,
                        paymentRequest.isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
                        makePaymentResponse.transaction?.trackId,
                        makePaymentResponse.status)

                    // Three status strings are matched here: "failed", "success" and "pending".
                    when (makePaymentResponse.status) {
                        "failed" -> {
                            trackMakePayment(
                                paymentRequest, paymentInstrument,
                                FlowState.FLOW_STATE_STATUS_FAILED, makePaymentResponse,
                                responseCode = response.code(), executionFlowInfo = "makePaymentWithRetry flow"
                            )

                            // A failed status turns into a retry request that carries the server's
                            // track id, message and premium checkout info.
                            handleFailed(
                                makePaymentListener,
                                makePaymentResponse.transaction?.trackId,
                                makePaymentResponse.message,
                                makePaymentResponse.premiumCheckoutInfo
                            )
                        }
                        "success" -> {
                            // Success passes only the premium checkout info. As in makePayment,
                            // the listener is called before the success state is tracked.
                            makePaymentListener.onCompleted(
                                MakePaymentWithRetryCompleteInfo.Success(
                                    makePaymentResponse.premiumCheckoutInfo
                                )
                            )

                            trackMakePayment(
                                paymentRequest, paymentInstrument,
                                FlowState.FLOW_STATE_STATUS_SUCCESS, makePaymentResponse,
                                responseCode = response.code(), executionFlowInfo = "makePaymentWithRetry flow"
                            )
                        }
                        "pending" -> {
                            val pendingIntent = FlowNavigationHelper(
                                context, makePaymentResponse, paymentRequest,
                                paymentInstrument
                            )
                                .intent
                            // The retry bundle is nested under make_payment_retry_data, so the
                            // receiver reads it as one extra, not as separate keys.
                            pendingIntent.putExtra("make_payment_retry_data", bundle)

                            trackMakePayment(
                                paymentRequest, paymentInstrument,
                                FlowState.FLOW_STATE_STATUS_PENDING, makePaymentResponse,
                                responseCode = response.code(), executionFlowInfo = "makePaymentWithRetry flow"
                            )

                            // Pending hands back the intent, which now includes the retry bundle,
                            // along with any premium checkout info.
                            makePaymentListener.onCompleted(
                                MakePaymentWithRetryCompleteInfo.Pending(
                                    pendingIntent, makePaymentResponse.premiumCheckoutInfo
                                )
                            )
                        }
                }
                } else {
                    track(
                        "SdkMakePaymentCallFailure", paymentInstrument.paymentMethodId,
                        paymentRequest.isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
                        paymentRequest.orderId,
                        "Either response body is null or response code is not in range of 200-300"
                    )

                    trackMakePayment(
                        paymentRequest, paymentInstrument,
                        FlowState.FLOW_STATE_API_COMPLETED, makePaymentResponse,
                        executionFlowInfo = "Either response body is null or response code is not in range of 200-300",
                        responseCode = response.code()
                    )

                    // Here makePaymentResponse may be null, so every argument can be null. For
                    // example, an HTTP 500 with no body yields RetryPaymentRequest(null, null) and
                    // null info. The plain flow reports unknown in the same case, but this flow
                    // offers a retry.
                    handleFailed(makePaymentListener,
                        makePaymentResponse?.transaction?.trackId,
                        makePaymentResponse?.message,
                        makePaymentResponse?.premiumCheckoutInfo)
                }
            }
        })
    }

    /**
     * Every make-payment tracking record goes through here. Response-derived fields are read with
     * ?. so a null response simply leaves them null, and the failure fields are set only by the
     * onFailureImpl callers.
     */
    private fun trackMakePayment(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        flowState: FlowState,
        makePaymentResponse: MakePaymentResponse? = null,
        executionFlowInfo: String? = null,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null
    ) {
        // The endpoint is a fixed string, not read from the call. authTypeOtp is true only when
        // the transaction value equals 1, so null or any other number records false.
        // getPaymentApiStatus and getPaymentFlowTypeEnum receive null when there is no response.
        track(
            eventName = EventName.EVENT_MAKE_PAYMENT_FLOW,
            paymentApiStatus = getPaymentApiStatus(makePaymentResponse?.status),
            flowState = flowState,
            paymentMethodType = getPaymentMethodTypeEnum(paymentInstrument.paymentMethodType),
            paymentMethodId = paymentInstrument.paymentMethodId,
            paymentsHash = paymentRequest.paymentsHash,
            orderId = paymentRequest.orderId,
            endpointUrl = "v2/sdk/make_payment",
            amount = paymentRequest.amount,
            trackId = makePaymentResponse?.transaction?.trackId,
            apiMessage = makePaymentResponse?.transaction?.message,
            checkoutUrl = makePaymentResponse?.transaction?.checkoutUrl,
            responseUrl = makePaymentResponse?.transaction?.responseUrl,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo,
            paymentFlowType = getPaymentFlowTypeEnum(makePaymentResponse?.transaction?.flowType),
            authTypeOtp = makePaymentResponse?.transaction?.authTypeOtp == 1,
            responseCode = responseCode
        )
    }

    /**
     * map is used as the extra eligibility fields. A null request, or a null additionalParams on
     * it, leaves additional_params out of the form. Kotlin evaluates arguments left to right, so
     * PaymentInfoHelper runs and the body is built before the header map.
     */
    override fun processPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentsResponseListener.MakePayment,
        map: HashMap<String, String>?,
        request: PaymentMethodRequest?
    ) {
        makePayment(
            context,
            paymentRequest,
            createPaymentRequest(
                PaymentInfoHelper(
                    context.applicationContext, paymentRequest, paymentInstrument
                ).help(), map, request?.additionalParams,
                paymentRequest.paymentsConfigParams,
                paymentInstrument.paymentForwardParams
            ),
            createMakePaymentExtraHeaders(paymentInstrument, context),
            makePaymentListener,
            paymentInstrument
        )
    }

    /**
     * Same body and header assembly as processPayment, but paymentMethodRequest is non-null. It
     * supplies additional_params and is also passed on so a pending result can place it in the
     * retry bundle.
     */
    override fun processRetryPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentsResponseListener.MakePaymentWithRetry,
        map: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        makePaymentWithRetry(
            context,
            paymentRequest,
            createPaymentRequest(
                PaymentInfoHelper(
                    context.applicationContext, paymentRequest, paymentInstrument
                ).help(), map, paymentMethodRequest.additionalParams,
                paymentRequest.paymentsConfigParams,
                paymentInstrument.paymentForwardParams
            ),
            createMakePaymentExtraHeaders(paymentInstrument, context),
            paymentInstrument,
            makePaymentListener,
            paymentMethodRequest
        )
    }

}
