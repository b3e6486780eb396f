/*
 * Adds one unit of an ordered item to the cart and keeps that item's add-button state in step with
 * the request. The status stored in viewModel.attachedImages is first set to the config's current
 * status. It then becomes ADDED or goes back to ADD, depending on the repository result. After
 * each change the widget list is extracted again and emitted, so the UI reflects the new state. On
 * success the returned product, cart count and toast are published; on failure the cart error and
 * any alternate product suggestion are published instead.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetConfig

class HandleAddItemClickCoroutine(
    private val viewModel: OrderDetailsViewModel,
    private val itemConfig: HPOrderedItemWidgetConfig
) {
    suspend fun run() {
        HPOrderDetailsInteractor.updateItemConfigStatus(
            itemConfig.cartProduct?.productName!!,
            itemConfig.status!!,
            viewModel.attachedImages
        )
        viewModel.widgetsEvent.value = viewModel.attachedImages.extractWidgetConfigs()
        val (data, error) = viewModel.repository.addItemToCart(
            itemConfig?.cartProduct!!.cartParams,
            1,
            itemConfig?.cartProduct!!.productId!!
        )
        if (data != null) {
            data.product?.let {
                // A missing available quantity defaults to 999, and the required quantity is reset
                // to 0 before the product is emitted.
                it.availableQty = it.availableQty ?: 999
                it.requiredQty = 0
            }
            HPOrderDetailsInteractor.updateItemConfigStatus(
                itemConfig.cartProduct?.productName!!,
                HPAddItemView.Status.ADDED, viewModel.attachedImages
            )
            viewModel.widgetsEvent.value = viewModel.attachedImages.extractWidgetConfigs()
            data.cartCount?.let { count ->
                val currentCartCount =
                    SignedInUserCache.signedInUserResponse?.cartProductsCount
                BaseHPVM.updateCartCount(currentCartCount, count)

                SignedInUserCache.signedInUserResponse?.cartProductsCount = count
                viewModel.cartCountEvent.value = count
            }
            viewModel.productEvent.value = data.product
            data.toastMessage?.let {
                viewModel.toastEvent.value = HPToastPOJO(it)
            }
        } else {
            HPOrderDetailsInteractor.updateItemConfigStatus(
                itemConfig.cartProduct?.productName!!,
                HPAddItemView.Status.ADD, viewModel.attachedImages
            )
            viewModel.widgetsEvent.value = viewModel.attachedImages.extractWidgetConfigs()
            viewModel.cartErrorEvent.value = error
            // The error payload is parsed to find an alternate product; if none is found,
            // productEvent receives null.
            val errData = BaseHPInteractor.parseCartUpdateError(error?.error?.data);
            viewModel.productEvent.value = errData?.alternateProductSuggestion?.product
        }
    }
}
