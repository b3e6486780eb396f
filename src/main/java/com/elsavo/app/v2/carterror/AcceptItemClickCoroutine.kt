/*
 * Handles a tap on the accept control of a cart-error row. It disables the row's stepper and
 * remove button and then asks the repository to add the product at its current cart quantity. On
 * success it drops one alternate suggestion, updates the cart count, and either marks the errors
 * resolved or reloads them; on failure it hands off to updateCartError or unlocks the row. All
 * state is read from and written to HPCartErrorVM, its interactor and its LiveData-style fields.
 */
package com.elsavo.app.v2.carterror

import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class AcceptItemClickCoroutine(
    private val viewModel: HPCartErrorVM,
    private val acceptEvent: HPCartAcceptItemView.CartAcceptStatus
) {
    suspend fun execute() {
        val currentConfigs = viewModel.widgetConfigs
        // Returns with no UI change when the interactor finds no error row in the current configs,
        // or that row has no product.
        val errorConfig = viewModel.getInteractor().findErrorConfig(currentConfigs) ?: return
        val product = errorConfig.product ?: return

        // The quantity read before any change is the one sent to addToCartV2, and the one passed
        // to updateCartError if the request fails.
        val originalQty = product.quantity?.cartQuantity!!

        // Disable the stepper while the request runs
        viewModel.getInteractor().updateErrorConfig(
            productId = product.id!!,
            product = product,
            stepperState = HPStepperView.StepperState.Disabled(product.quantity!!.cartQuantity),
            removeState = null,
            widgetConfigs = extractWidgetConfigs(currentConfigs)
        )
        // Republishes the configs after updateErrorConfig so that observers receive the disabled
        // stepper state.
        viewModel.widgetConfigsLiveData.value = extractWidgetConfigs(currentConfigs)

        // Disable remove button
        viewModel.removeItemState?.let {
            // The remove button is disabled only when the VM holds a remove state; otherwise no
            // remove event is emitted.
            viewModel.removeItemEvent.value = HPCartRemoveItemView.Status.Disabled
        }

        // Emits the accept state passed in by the caller while the request is in flight.
        viewModel.acceptItemEvent.value = acceptEvent

        val response = viewModel.getRepository().addToCartV2(
            productQuantity = originalQty,
            productId = product.id!!,
            errorTitle = viewModel.getInteractor().errorTitle,
            trackingData = product.trackingData,
            params = product.cartParams
        )

        // Success needs both data and its inner response; data with a null response goes to the
        // error branch.
        if (response.data?.response != null) {
            val updateResponse = response.data!!
            val updatedProduct = updateResponse.response!!.product?.apply {
                // The returned product takes availableQty from the product on screen, or 999 when
                // that is null.
                availableQty = product.availableQty ?: 999
            }

            // Drop the first alternate suggestion
            val suggestions = viewModel.getInteractor().alternateSuggestions
            // A null suggestion list is skipped; an empty list is left as
            // it is.
            if (suggestions != null && suggestions.size > 0) suggestions.removeAt(0)

            // Everything that follows runs only when the response carries a cartCount; otherwise
            // nothing past the suggestion removal happens.
            updateResponse.response?.cartCount?.let { count ->
                val cartCount = count.toInt()
                // The cached count is read before the next line overwrites it, so the listener
                // gets the old and new values: a cache of 3 and a cartCount of 4 give
                // onCartCountChanged(3, 4), and then the cache holds 4.
                BaseHPVM.onCartCountChanged(SignedInUserCache.signedInUserResponse?.cartProductsCount, cartCount)
                SignedInUserCache.signedInUserResponse?.cartProductsCount = cartCount
                viewModel.cartCountLiveData.value = cartCount
                viewModel.updatedProductLiveData.value = updatedProduct

                // A null list counts as not empty. So zero suggestions left marks the errors
                // resolved, while one or more left, or a null list, reloads the cart error data.
                val empty = viewModel.getInteractor().alternateSuggestions?.let {
                    it.size == 0
                } ?: false

                if (empty) {
                    viewModel.cartErrorsResolvedLiveData.value = true
                } else {
                    viewModel.loadCartErrorData()
                }
                return
            }

        } else {
            val baseErrorResponse = response.error
            // The inner error data is parsed even when it is null; parseCartUpdateError gets
            // whatever is there.
            val parsedError = viewModel.getInteractor().parseCartUpdateError(baseErrorResponse?.error?.data)

            // When the server offers an alternate product, updateCartError gets the error with the
            // original quantity and product; otherwise the error is shown and both buttons are
            // re-enabled.
            if (parsedError?.alternateProductSuggestion != null) {
                viewModel.updateCartError(
                    baseErrorResponse, originalQty, product, null, null
                )
            } else {
                viewModel.errorLiveData.value = baseErrorResponse
                viewModel.acceptItemEvent.value = HPCartAcceptItemView.CartAcceptStatus.Enabled
                viewModel.removeItemEvent.value = HPCartRemoveItemView.Status.Enabled
                // Emits a copy of the unchanged product, not the same instance.
                viewModel.updatedProductLiveData.value = product.copy()
            }
        }
    }
}
