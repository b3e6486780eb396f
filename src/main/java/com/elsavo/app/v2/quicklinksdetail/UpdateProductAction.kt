/*
 * Pushes an updated product into every item on the detail page that shares its id and app mode,
 * then republishes each section so observers see a new object. Plain and tabbed horizontal
 * sections are walked separately with the same match-and-update steps. Items inside
 * viewModel.sectionsList are mutated in place.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig

class UpdateProductAction(
    private val viewModel: QuickLinksDetailVM,
    private val product: ProductV2
) {

    // Replaces the matching product in every horizontal product section, then notifies the observer per section.
    fun run() {

        val sections = viewModel.sectionsList

        // Every section of this type gets a copy sent to the observer, even when no item in it
        // matched.
        sections.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .forEach { section ->

                section.products
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.isSameProduct() }
                    ?.forEach { it.updateItem() }

                viewModel.horizontalProductObserver.update(
                    section.copy()
                )
            }

        sections.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>()
            .forEach { tab ->

                tab.productsConfig
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.isSameProduct() }
                    ?.forEach { it.updateItem() }

                viewModel.horizontalProductObserver.update(
                    tab.copy()
                )
            }
    }

    /**
     * Both id and currentAppMode must match, so the same product in another app mode is left
     * alone.
     */
    private fun HPHorizontalProductWidgetConfig.isSameProduct(): Boolean {
        val existing = this.product
        if (existing?.id == this@UpdateProductAction.product.id &&
            existing?.currentAppMode == this@UpdateProductAction.product.currentAppMode
        )
            return true

        return false
    }

    private fun HPHorizontalProductWidgetConfig.updateItem() {

        this.product = this@UpdateProductAction.product

        // Rebuilds the state from the new product, passing whether the item was in PROGRESS
        // beforehand.
        this.productState = HPHorizontalProductWidgetConfig.buildState(
            this.productState is HPAddToCartViewV2.State.PROGRESS,
            this
        )
    }
}
