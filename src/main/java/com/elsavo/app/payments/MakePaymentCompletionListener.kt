/*
 * Maps the payment kit's completion callback onto the controller's result callbacks. Success and
 * pending both report success with the order id. Failure reports the kit's message, or a localized
 * fallback when that message is null. Both outcomes then end the payment through finishPayment. An
 * unknown status instead launches the returned intent and leaves the payment open.
 */
package com.elsavo.app.payments

import android.app.Activity

import com.application.services.partner.R

import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

class MakePaymentCompletionListener(val controller: HPPaymentController,
                                    val activity: Activity): PaymentsResponseListener.MakePayment {
    override fun onStart() {
    }

    override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) {
        when (paymentCompletedInfo.status) {
            PaymentCompleteStatus.success, PaymentCompleteStatus.pending -> {
                controller.paymentResultListener?.onPaymentSuccess(controller.paymentPOJO.orderId)
                controller.finishPayment()
            }
            PaymentCompleteStatus.failed -> {
                controller.paymentResultListener?.onPaymentFailed(controller.paymentPOJO.orderId,
                        paymentCompletedInfo.message ?: activity.getString(R.string.oops_something_went_wrong_please_try_again))
                controller.finishPayment()
            }
            PaymentCompleteStatus.unknown -> {
                // With no intent, nothing happens and finishPayment is not called here.
                paymentCompletedInfo.intent?.let { controller.launchIntent(1001, it) }
            }
            else -> {
            }
        }
    }

}
