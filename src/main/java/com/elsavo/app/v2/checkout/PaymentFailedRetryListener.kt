/*
 * Each retry from the payment-failed popup launches a fresh place-order run in the view model's
 * scope and launch context. Closing the popup does nothing.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import kotlinx.coroutines.launch

class PaymentFailedRetryListener(
    private val viewModel: HPCheckoutPaymentVM
) : HPPaymentFailedPopup.PaymentFailedListener {

    override fun onRetry() {
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            InitiatePlaceOrderCoroutine(viewModel).invoke()
        }
    }

    override fun onClose() {}
}
