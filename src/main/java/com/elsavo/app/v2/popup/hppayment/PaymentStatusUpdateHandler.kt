package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import kotlinx.coroutines.launch

/** The place-order button was tapped in [HPPlaceOrderView.Status]: the order is placed. */
class PaymentStatusUpdateHandler(private val activity: HPPaymentActivity) : (HPPlaceOrderView.Status) -> Unit {

    override fun invoke(status: HPPlaceOrderView.Status) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            InitiatePlaceOrderCoroutine(viewModel).run()
        }
    }
}
