/*
 * When invoked, publishes the view model's optionAmount under the key "payment_option_amount" to
 * its payment options LiveData.
 */
package com.elsavo.app.v2.popup.creditpaymentbottomsheet

class PaymentAmountSetter(private val bottomSheet: HPCreditPaymentBottomSheet) :
    Function0<Unit> {
    override fun invoke() {
        val viewModel = bottomSheet.viewModel
        val map = mutableMapOf("payment_option_amount" to viewModel.optionAmount)
        viewModel._paymentOptionsDataLiveData.setValue(
            map
        )
    }

}
