/*
 * Applies a refreshed product across the details screen. If it is the product on display, the
 * interactor's product info gets the new product and a rebuilt add-to-cart state, then is
 * reposted. Every horizontal product card in the cart items with the same id and app mode is also
 * updated, resized, and its carousel config pushed again.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig

internal fun updateProductJob(viewModel: HPProductDetailsVM, product: ProductV2) {
    val interactor: HPProductDetailsInteractor = viewModel.interactor as HPProductDetailsInteractor
    // Both id and app mode must match before the product shown on this screen is replaced.
    if (interactor.productInfo?.product?.id == product.id && interactor.productInfo?.product?.currentAppMode == product.currentAppMode) {
        interactor.productInfo?.product = product
        // Rebuilt with false, so any in-progress state on the main product is dropped here, unlike
        // the cards below.
        interactor.productInfo?.addToCartState =
            HPProductDetailsInteractor.buildAddToCartState(false, interactor.productInfo)
        viewModel.productInfoEvent.setValue(interactor.productInfo)
    }
    viewModel.cartItems.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { config ->
        config.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
            it.product?.id == product.id && it.product?.currentAppMode == product.currentAppMode
        }?.forEach { widget ->
            widget.product = product
            widget.let {
                // A card whose add-to-cart was in progress keeps that flag when its state is
                // rebuilt.
                val isProgress = widget.addToCartState is HPAddToCartViewV2.State.PROGRESS
                widget.addToCartState = HPHorizontalProductWidgetConfig
                    .buildAddToCartState(isProgress, widget)
            }
            // each product card takes 43% of the screen width
            viewModel.app.resources.displayMetrics.run {
                widget.width = (widthPixels * 0.43f).toInt()
            }
        }
        // A copy is pushed once per carousel, after all its matching cards are changed, so the
        // observer receives a distinct object.
        viewModel.horizontalObserver.update(config.copy())
    }
}
