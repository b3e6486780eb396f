/*
 * Handles a tap on the remove control of a cart-error row, following the same path as the accept
 * flow. It disables the stepper, shows the given remove state, disables accept and then calls
 * deleteFromCartV2. Success updates suggestions and the cart count, and then either resolves or
 * reloads the errors; every failure goes to updateCartError.
 */
package com.elsavo.app.v2.carterror

import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class RemoveItemClickCoroutine(
    private val viewModel: HPCartErrorVM,
    private val removeEvent: HPCartRemoveItemView.Status
) {
    suspend fun execute() {
        val updatedConfigs = viewModel.widgetConfigs
        // Returns with no change when no error row or no product is found.
        val config = viewModel.getInteractor().findErrorConfig(updatedConfigs) ?: return
        val product = config.product ?: return
        // qty is used only on failure, where it is passed to updateCartError.
        val qty = product.quantity?.cartQuantity!!

        viewModel.getInteractor().updateErrorConfig(
            productId = product.id!!,
            product = product,
            stepperState = HPStepperView.StepperState.Disabled(product.quantity!!.cartQuantity),
            removeState = null,
            widgetConfigs = extractWidgetConfigs(updatedConfigs)
        )
        // Republishes the configs so that observers get the disabled stepper.
        viewModel.widgetConfigsLiveData.value = extractWidgetConfigs(updatedConfigs)

        // Emit remove event immediately
        viewModel.removeItemEvent.value = removeEvent
        // Accept is disabled only when the VM holds an accept state.
        viewModel.acceptItemState?.let {
            viewModel.acceptItemEvent.value = HPCartAcceptItemView.CartAcceptStatus.Disabled
        }

        val response = viewModel.getRepository().deleteFromCartV2(
            productId = product.id!!,
            errorTitle = viewModel.getInteractor().errorTitle,
            params = product.cartParams
        )

        // Data with a null inner response is treated as a failure.
        if (response.data?.response != null) {
            val updateResponse = response.data!!

            // availableQty comes from the displayed product, falling back to 999.
            val updatedProduct: ProductV2? = updateResponse.response!!.product
                ?.apply { availableQty = product.availableQty ?: 999 }

            // A null suggestion list is skipped; an empty list is left untouched.
            viewModel.getInteractor().alternateSuggestions?.takeIf { it.size > 0 }?.removeAt(0)

            updateResponse.response?.cartCount?.let { count ->
                val cartCount = count.toInt()
                // Reads the old cached count before overwriting it, so the listener receives the
                // old and new counts.
                BaseHPVM.onCartCountChanged(SignedInUserCache.signedInUserResponse?.cartProductsCount, cartCount)
                SignedInUserCache.signedInUserResponse?.cartProductsCount = cartCount

                viewModel.cartCountLiveData.value = cartCount
                viewModel.updatedProductLiveData.value = updatedProduct

                // A null list is not equal to 0, so it reloads the error data just as a non-empty
                // list does.
                if (viewModel.getInteractor().alternateSuggestions?.size == 0) {
                    viewModel.cartErrorsResolvedLiveData.value = true
                } else {
                    viewModel.loadCartErrorData()
                }
            }
        } else {
            // This class does not re-enable either button itself on failure.
            viewModel.updateCartError(response.error, qty, product, null, null)
        }
    }
}
