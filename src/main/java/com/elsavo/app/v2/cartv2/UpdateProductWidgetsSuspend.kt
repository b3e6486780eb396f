/*
 * Pushes an updated product into every horizontal product widget that shows it, then republishes
 * each horizontal products row. A widget matches only when both id and currentAppMode agree. Each
 * match gets the new product and a rebuilt state that keeps whether it was in PROGRESS.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig

class UpdateProductWidgetsSuspend(
    val viewModel: HPCartV3VM,
    val product: ProductV2
) {
    suspend operator fun invoke() {
        val list =
            viewModel.widgetConfigs
                .filterIsInstance<HPHorizontalProductsWidgetConfig>()
        list.forEach {
            it.widgets
                ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter {
                    it.product?.id == product.id &&
                            it.product?.currentAppMode == product.currentAppMode
                }?.forEach {
                    it.product = product
                    it.state =
                        HPHorizontalProductWidgetConfig.buildState(
                            it.state is HPAddToCartViewV2.State.PROGRESS,
                            it
                        )
                }
            // A copy is posted for every row, matched or not, so observers receive a new object
            // each time.
            viewModel.horizontalProductObserver.value = it.copy()
        }
    }
}
