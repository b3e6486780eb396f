/*
 * Reads the payable amount from the payment response and writes it as text into the view model's
 * errorMessage. Any missing part gives 0.0, and 149.5 becomes "149.5".
 */
package com.elsavo.app.v2.checkout

class PaymentAmountProvider(
    private val activity: HpCheckoutPaymentActivity
) : () -> Unit {

    override fun invoke() {
        val vm = activity.viewModel
        val interactor = vm.getInteractor() as PaymentOptionsInteractor
        val payable = interactor.paymentResponse?.toPayObject?.amount ?: 0.0
        vm.errorMessage.value = payable.toString()
    }
}
