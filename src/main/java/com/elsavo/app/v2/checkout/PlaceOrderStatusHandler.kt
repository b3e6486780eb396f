/*
 * Starts order placement and logs a tap event when the place order view reports ENABLED or
 * LimitExceeded; every other status is ignored.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPVM
import kotlinx.coroutines.launch

class PlaceOrderStatusHandler(
    private val activity: HpCheckoutPaymentActivity
) : (HPPlaceOrderView.Status) -> Unit {

    override fun invoke(status: HPPlaceOrderView.Status) {
        val vm = activity.viewModel
        when (status) {
            is HPPlaceOrderView.Status.ENABLED,
            is HPPlaceOrderView.Status.LimitExceeded -> {
                vm.viewModelScope.launch(
                    context = vm.dispatcher,
                    block = { InitiatePlaceOrderCoroutine(vm).invoke() }
                )
                // Tracking runs as soon as launch returns, before InitiatePlaceOrderCoroutine
                // finishes and possibly before it starts.
                BaseHPVM.trackEvent("hp_place_order_tap", "checkout_screen")
            }
            else -> Unit
        }
    }
}
