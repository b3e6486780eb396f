/*
 * Turns a status chosen on the delivery details view into a CheckoutDeliveryClickCoroutine. It
 * runs in the view model's scope on that view model's dispatcher, so the work is cancelled when
 * the view model is cleared.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import kotlinx.coroutines.launch

class DeliveryDetailsSelectionHandler(
    private val activity: HPCheckoutDeliveryDetailsActivity
) : (HPCartCheckoutDeliveryDetailsView.Status2) -> Unit {

    override fun invoke(status: HPCartCheckoutDeliveryDetailsView.Status2) {
        val vm = activity.viewModel
        vm.viewModelScope.launch(
            context = vm.dispatcher,
            block = { CheckoutDeliveryClickCoroutine(status, vm).invokeSuspend() }
        )
    }
}
