/*
 * Handles a pay-now tap: it gives haptic feedback on the pay-now view, then runs
 * payNowClickCoroutine in viewModelScope on the view model's dispatcher.
 */
package com.elsavo.app.v2.orderlising

import androidx.lifecycle.viewModelScope
import com.elsavo.app.databinding.OrdersListBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlinx.coroutines.launch

class PayNowAction(
    private val binding: OrdersListBinding,
    private val fragment: HPOrderListingFragment
) : () -> Unit {
    override fun invoke() {
        ViewUtils2.performHapticClick(binding.hpPayNow)
        val vm = fragment.viewModel
        vm.viewModelScope.launch(vm.dispatcher) {
            vm.payNowClickCoroutine()
        }
    }
}
