/*
 * Sends one cart quantity change for a product and applies the result to the sheet's shared
 * rawConfigList and live data. The matching HPCartV2ItemWidgetConfig is found by product id, the
 * repository adds or deletes the item, and the interactor rewrites that config in place before
 * extractWidgetConfigs republishes the list.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.delay

suspend fun WidgetBottomSheetVM.addToCart(product: ProductV2, config: HPCartV2ItemWidgetConfig) {
    // Returns without sending any request when no cart item config in the list holds this product
    // id.
    val currentItem = rawConfigList.filterIsInstance<HPCartV2ItemWidgetConfig>().firstOrNull { it.product?.id == product.id }?.product ?: return
    val currentStatus = rawConfigList.filterIsInstance<HPCartV2ItemWidgetConfig>().firstOrNull { it.product?.id == currentItem.id }?.addingToCartStatus
    // The request runs only when the passed status differs from the status stored in the list.
    if (config.addingToCartStatus != currentStatus) {

        var quantity = product.requiredQty!!
        // A required quantity of 1 or more is sent as an add, and 0 or below deletes the item.
        val response = if (quantity >= 1) {
            repository.addToCartV2(
                quantity = config.product?.requiredQty!!,
                productId = config.product?.id!!,
                source = "CART",
                true,
                inputType = config.inputType,
                trackingData = config.product?.trackingData,
                cartParams = config.product?.cartParams
            )
        } else {
            repository.deleteFromCartV2(
                productId = config.product?.id!!,
                source = "CART",
                true,
                inputType = config.inputType,
                cartParams = config.product?.cartParams
            )
        }

        val data = response.data?.response
        if (data != null) {
            val cartData = data.cartDiscount
            val item = data.product
            // The response product takes the stored available quantity, or 999 when none is
            // stored.
            item?.let { it.availableQty = currentItem.availableQty ?: 999 }
            val qty = item?.availableQty!!
            // Example: quantity 2 with nothing stored gives Active(2, 999, 0), quantity 0 with 5
            // available gives Ready, and quantity 0 with 0 available gives Disabled(0).
            val addingToCartStatus = if (quantity > 0) HPStepperView.State2.Active(quantity, qty,0)  else if (qty > 0) HPStepperView.State2.Ready else HPStepperView.State2.Disabled(quantity)
            interactor.updateCartItemConfig(currentItem.id!!, item, addingToCartStatus, config.inputType, rawConfigList)


            // Shared postback params are always replaced by the latest discount's value
            OrderingStateAndCurlRecorder.cartPostbackParams = cartData?.postbackParams
            cartPageLiveData.value = cartData?.homePage
            cartDiscountLiveData.value = cartData?.catalogPage

            rawConfigLiveData.value = extractWidgetConfigs(rawConfigList)
            delay(300)
            productLiveData.value = data.product
            data.message?.let {
                toastLiveData.value = HPToastPOJO(text = it)
            }

        } else {
            val hpError = response.error
            val error = interactor.parseCartUpdateError(hpError?.error?.data)
            // When the error carries a search query for an alternate product, nothing is reset or
            // published here.
            if(error?.alternateProductSuggestion?.searchQuery.isNullOrBlank()) {
                errorLiveData.value = hpError
                val addingToCartStatus = HPStepperView.State2.Active(config.product?.quantity?.cartQuantity, minValue = 0)
                interactor.updateCartItemConfig(currentItem.id!!, config.product, addingToCartStatus, config.inputType, rawConfigList)
                rawConfigLiveData.value = extractWidgetConfigs(rawConfigList)
                productLiveData.value = config.product
            }
        }
    }

}
