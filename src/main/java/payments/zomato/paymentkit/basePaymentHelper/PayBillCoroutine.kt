/*
 * Runs one stage of the bill-payment pipeline as a suspending extension on the helper. Each stage
 * advances the flow by calling payBill with the next stage: eligibility, then order placement,
 * then payment, then status polling. Stages read the helper's current instrument, context
 * reference and SDK data, and return quietly when a required value is null. Failures are tracked
 * under a stage-specific label and shown through showPaymentFailure. Stages that need the user to
 * act hand an intent to startIntentForResult with their own request code instead of continuing.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.commons.helpers.ResourceUtils

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.tracking.trackData

/**
 * Steps not matched by a branch below do nothing.
 */
suspend fun BasePaymentHelperImpl.payBillStep(step: BasePaymentHelperImpl.PayBillStep) {
    when (step) {
        BasePaymentHelperImpl.PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
            val paymentInstrument = currentPaymentInstrument ?: return
            val context = contextRef.get() ?: return
            val eligibilityInfo =
                paymentSDKClient?.getEligibilityForPaymentInfo(context, paymentInstrument, getPreMakeOrderModel())
                    ?: return
            // An ineligible result goes on only if it carries eligibility view data with an
            // intent; otherwise the flow stops without showing a failure.
            if (eligibilityInfo.isEligible) {
                payBill(BasePaymentHelperImpl.PayBillStep.MAKE_ORDER)
            } else {
                eligibilityInfo.eligibilityViewData?.intent?.let {
                    startIntentForResult(it, 901)
                }
            }
        }
        BasePaymentHelperImpl.PayBillStep.MAKE_ORDER -> {
            val paymentInstrument = currentPaymentInstrument ?: return
            // A null client and null info both become an empty string, so both fall into the
            // failure branch below.
            val paymentInfo = paymentSDKClient?.getPaymentInformation(paymentInstrument, getPreMakeOrderModel(), extraEligibilityInfo) ?: ""
            if (paymentInfo.isEmpty()) {
                PaymentsGlobalStore.globalTrackingImpl?.let {
                    it.trackData(
                        "payment_failure_dialog_impression",
                        getServiceType(),
                        "payment_info_empty_error"
                    )
                }
                showPaymentFailure(ResourceUtils.getString(R.string.something_went_wrong_generic))
                return
            }
            val orderParameters: HashMap<String, String> = HashMap()
            // With no SDK data, toString on the null cart yields the text "null" rather than
            // omitting the key.
            orderParameters["cart"] = currentPaymentSdkData?.cart.toString()
            orderParameters["payment_info"] = paymentInfo.toString()
            orderParameters["additional_params"] = currentPaymentSdkData?.additionalParams ?: ""
            val placeOrderResponse = placeOrder(orderParameters)
            // The response is stored before validation, so it is kept even when the order is
            // rejected.
            this.placeOrderResponse = placeOrderResponse
            val errorMessage = isMakeOrderResponseInvalid(placeOrderResponse)
            if (errorMessage != null) {
                handleMakeOrderFailure(placeOrderResponse, errorMessage)
            } else {
                handleMakeOrderSuccess(placeOrderResponse)
                payBill(BasePaymentHelperImpl.PayBillStep.MAKE_PAYMENT)
            }
        }
        BasePaymentHelperImpl.PayBillStep.MAKE_PAYMENT -> {
            val paymentInstrument = currentPaymentInstrument ?: return
            val context = contextRef.get() ?: return
            // Only the exact string "V2" takes the retry path; any other or missing version uses
            // the single-attempt makePayment path below.
            if ("V2" == currentPaymentSdkData?.paymentSdkVersion) {
                val makePaymentInfo = makePaymentWithRetry(context, paymentInstrument)
                // Unknown is polled like Success so the status check decides. Any result type not
                // handled here ends the step silently.
                if (makePaymentInfo is MakePaymentWithRetryCompleteInfo.Success ||
                    makePaymentInfo is MakePaymentWithRetryCompleteInfo.Unknown
                ) {
                    payBill(BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS)
                } else if (makePaymentInfo is MakePaymentWithRetryCompleteInfo.Pending) {
                    startIntentForResult(makePaymentInfo.pendingIntent, 903)
                } else if (makePaymentInfo is MakePaymentWithRetryCompleteInfo.RetryPayment) {
                    currentPaymentInstrument?.let {
                        showRetryPaymentMethodsScreen(it, makePaymentInfo.retryPaymentRequest)
                    }
                }

                // This return keeps the V2 path from also running the single-attempt flow.
                return
            }
            val makePaymentInfo = makePayment(context, paymentInstrument)

            val errorMessage = isMakePaymentResponseInvalid(makePaymentInfo)
            if (errorMessage != null) {
                PaymentsGlobalStore.globalTrackingImpl?.let {
                    it.trackData(
                        "payment_failure_dialog_impression",
                        getServiceType(),
                        "payment_make_payment_error"
                    )
                }
                showPaymentFailure(errorMessage)
            } else {
                val intent = makePaymentInfo.intent
                // A payment that needs an external screen waits for its activity result. Without
                // an intent, the payment is treated as submitted and polling starts.
                if (intent != null) {
                    startIntentForResult(intent, 902)
                } else {
                    payBill(BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS)
                }
            }
        }
        BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS -> {
            val paymentStatusResponse = requestPaymentStatus(getOrderId())
            val errorMessage = isPaymentStatusResponseInvalid(paymentStatusResponse)
            val responseObject = paymentStatusResponse.data
            if (errorMessage != null) {
                PaymentsGlobalStore.globalTrackingImpl?.let {
                    it.trackData(
                        "payment_failure_dialog_impression",
                        getServiceType(),
                        "payment_poll_for_status_error"
                    )
                }
                // Server-provided failure text takes priority over the local validation message.
                showPaymentFailure(
                    subtitle = responseObject?.paymentFailureData?.subtitle1?.text
                        ?: errorMessage,
                    title = responseObject?.paymentFailureData?.title?.text,
                    paymentFailureCtaData = responseObject?.failureAction
                )
            } else {
                // This step clears the in-progress flag only on success.
                isPayingBillInProgress = false
                // A success without a status payload has nothing to report.
                responseObject?.let { onPaymentSuccess(it) }
            }
        }
        else -> Unit
    }
}
