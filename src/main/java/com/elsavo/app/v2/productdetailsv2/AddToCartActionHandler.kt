/*
 * Turns each add-to-cart view action into a stored quantity. Unless the user is still typing, it
 * also starts a fresh add-to-cart coroutine on the view model, labelled CTA or KEYBOARD by how the
 * change was made.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.launch

class AddToCartActionHandler(
    private val fragment: HPProductDetailsV2Fragment,
    private val productInfo: HPProductDetailsV2Interactor.ProductInfo
) : (HPAddToCartViewV2.Action) -> Unit {
    override fun invoke(action: HPAddToCartViewV2.Action) {
        val entry = when (action) {
            is HPAddToCartViewV2.Action.INCREMENT_CLICK,
            is HPAddToCartViewV2.Action.DECREMENT_CLICK,
            is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "CTA"

            is HPAddToCartViewV2.Action.INPUT_BOX_EDIT,
            is HPAddToCartViewV2.Action.INPUT_BOX_DONE -> "KEYBOARD"

            else -> ""
        }

        // The count is stored on every action, including INPUT_BOX_EDIT, which launches no
        // request.
        productInfo.product?.requiredQty = action.count
        val viewModel = fragment.viewModel
        if (action !is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
            // Cancelling the previous job means only the most recent action's request keeps
            // running.
            viewModel.addToCartJob?.cancel()
            viewModel.addToCartJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
                AddToCartClickCoroutine(action, viewModel, entry).handleAddToCartClick()
            }
        }
    }
}
