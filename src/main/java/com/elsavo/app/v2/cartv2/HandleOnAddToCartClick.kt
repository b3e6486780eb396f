package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.cartv4.samplingCardsOf
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig

/**
 * Adds the sampling card's product to the cart: the card shows its progress state while the
 * request runs; on success the cart is loaded again, on failure the error is shown and the card
 * goes back to its state before the tap.
 */
suspend fun handleOnAddToCartClick(
    widgetConfigs: List<HPWidgetConfig>,
    config: HpSamplingWidgetConfig,
    viewModel: HPCartV3VM,
    product: ProductV2
) {
    val cards = (samplingCardsOf(widgetConfigs, product) + config).distinct()
    cards.forEach {
        it.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(true, it)
        viewModel.horizontalSamplingProductObserver.update(it)
    }
    val response = viewModel.getRepository().addToCartV2(
        quantity = product.requiredQty ?: 1,
        productId = product.id ?: 0,
        cartParams = product.cartParams
    )
    if (response.data != null && response.error == null) {
        viewModel.getCartItems()
    } else {
        response.error?.let { viewModel.errorEvent.value = it }
        cards.forEach {
            it.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(false, it)
            viewModel.horizontalSamplingProductObserver.update(it)
        }
    }
}
