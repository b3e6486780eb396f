/*
 * Handles an add-to-cart widget action by tagging it with an interaction source ("CTA" for button
 * clicks, "KEYBOARD" for input-box edits), copying its count onto the product's required quantity,
 * and then forwarding both to the view model.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action

class AddToCartActionHandler(
    val fragment: HPProductDetailsFragment,
    val info: HPProductDetailsInteractor.ProductInfo
) :
    (Action) -> Unit {
    override fun invoke(action: Action) {
        val interactionSource = when (action) {
            is Action.INCREMENT_CLICK -> "CTA"
            is Action.IDEAL_STATE_CLICK,
            is Action.DECREMENT_CLICK -> "CTA"

            is Action.INPUT_BOX_EDIT, is Action.INPUT_BOX_DONE -> "KEYBOARD"
            else -> ""
        }

        info.product?.requiredQty = action.count
        fragment.viewModel.triggerAction(action, interactionSource)
    }
}
