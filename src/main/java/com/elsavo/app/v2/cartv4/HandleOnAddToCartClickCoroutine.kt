package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the sampling card's product to the cart: the card shows its progress state while the
 * request runs; on success the cart page is loaded again (the cards then show the server's
 * state), on failure the error is shown and the card goes back to its state before the tap.
 */
internal fun HandleOnAddToCartClickCoroutine(
    widgetConfigs: List<HPWidgetConfig>,
    config: HpSamplingWidgetConfig,
    viewModel: HPCartV4VM,
    product: ProductV2
): suspend CoroutineScope.() -> Unit = {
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
        viewModel.resetAndRefreshCart()
    } else {
        response.error?.let { viewModel.errorEvent.value = it }
        cards.forEach {
            it.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(false, it)
            viewModel.horizontalSamplingProductObserver.update(it)
        }
    }
}

/** The sampling cards of the page's sampling rails that show [product]. */
internal fun samplingCardsOf(widgetConfigs: List<HPWidgetConfig>, product: ProductV2): List<HpSamplingWidgetConfig> =
    widgetConfigs.filterIsInstance<com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidgetConfig>()
        .flatMap { it.items.orEmpty() }
        .filterIsInstance<HpSamplingWidgetConfig>()
        .filter { it.homeBannerData?.productV2?.id == product.id }
