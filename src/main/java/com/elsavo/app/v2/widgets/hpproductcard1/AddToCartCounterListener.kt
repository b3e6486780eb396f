/*
 * Handles a tap on the binary add-to-cart control: shows progress at once, stores that state on
 * the config so a rebind shows it too, and sends a config copy to the view model as a binary
 * add-to-cart action.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import com.elsavo.app.databinding.AdapterHpItemProduct1Binding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3

class AddToCartCounterListener(
    val binding: AdapterHpItemProduct1Binding,
    val config: HpProductCard1WidgetConfig
) : (HPAddToCartViewV3.State) -> Unit {
    override fun invoke(action: HPAddToCartViewV3.State) {
        binding.addToCart.setState(HPAddToCartViewV3.State.PROGRESS(null))
        config.binaryAddToCartStatus = HPAddToCartViewV3.State.PROGRESS(null)
        config.viewModel?.let { viewModel ->
            val newConfig = config.copy()
            val cardConfig = newConfig as HpProductCard1WidgetConfig
            cardConfig.inputType = config.inputType
            viewModel.handleWidgetAction(newConfig, "ACTION_BINARY_ADD_TO_CART")
        }
    }
}
