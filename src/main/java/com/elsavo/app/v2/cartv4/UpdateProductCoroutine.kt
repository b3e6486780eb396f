/*
 * Pushes an updated product into each matching horizontal product widget inside the view model's
 * carousel configs, then emits a copy of each carousel.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig

fun updateProductCoroutine(
    viewModel: HPCartV4VM,
    product: ProductV2
) {
    viewModel.widgetConfigs.mapNotNull { it as? HPHorizontalProductsWidgetConfig }.forEach { it ->
        it.widgets?.mapNotNull { it as? HPHorizontalProductWidgetConfig }?.filter { it.product?.id == product.id && it.product?.currentAppMode == product.currentAppMode }
            ?.forEach {
                it.product = product
                val isProgress = it.addToCartState is HPAddToCartViewV2.State.PROGRESS
                // The earlier progress flag carries into the rebuilt add-to-cart state.
                it.addToCartState = HPHorizontalProductWidgetConfig.buildState(isProgress, it)
            }
        // Every carousel is copied and emitted, even when none of its items matched.
        val updatedWidgetConfig = it.copy()
        viewModel.horizontalProductObserver.value = updatedWidgetConfig
    }
}
