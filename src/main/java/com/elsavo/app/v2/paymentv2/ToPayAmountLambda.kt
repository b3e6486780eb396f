/*
 * Publishes the to-pay amount from the interactor's payment details as a string. When any link in
 * the chain is null, the amount falls back to 0.0, so observers receive "0.0".
 */
package com.elsavo.app.v2.paymentv2

class ToPayAmountLambda(private val activity: HPPaymentV2Activity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            val paymentDetails = (interactor as HPPaymentV2Interactor).paymentDetails
            val amount =
                paymentDetails?.toPayObject?.amount ?: 0.0

            toPayAmountLiveData.value = amount.toString()
        }
    }
}
