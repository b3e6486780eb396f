/*
 * Refreshes every rail tile that shows the given product, matched by both id and current app mode,
 * replacing its product and rebuilding its add-to-cart state. Each rail is then sent to
 * widgetUpdater as a copy, whether or not any of its tiles matched.
 */
package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig

suspend fun HPSearchSuggestionsVM.updateProduct(product: ProductV2) {
    widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { window ->
        window.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.filter {
                it.product?.id == product.id && it.product?.currentAppMode == product.currentAppMode
            }?.forEach { widget ->
                widget.product = product
                // progress is true only when the tile was already in PROGRESS, so an ongoing
                // add-to-cart keeps showing progress while the product data changes.
                widget.addToCartState = HPHorizontalProductWidgetConfig.buildState(
                    progress = widget.addToCartState is HPAddToCartViewV2.State.PROGRESS,
                    config =widget
                )
            }
        // Passes window.copy() to the updater rather than the rail instance itself, unlike
        // addToCartClick.
        widgetUpdater.update(window.copy())
    }
}
