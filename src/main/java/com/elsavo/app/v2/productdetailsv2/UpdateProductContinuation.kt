/*
 * Writes an updated product into the view model's stored info only when its id and currentAppMode
 * match the held product. On a match, it rebuilds the add-to-cart state with false and publishes
 * the info through setValue. If either field differs, or there is no stored info, nothing changes.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.beans.ProductV2

// =====================================================================
// VIEWMODEL WIRING
// =====================================================================

class UpdateProductContinuation(
    private val viewModel: HPProductDetailsV2VM,
    private val product: ProductV2
) : Function0<Unit> {

    override fun invoke() {
        val currentInfo = viewModel.stateHolder.productInfo
        if (currentInfo?.product?.id == this.product.id &&
            currentInfo?.product?.currentAppMode == this.product.currentAppMode
        ) {

            val shadowHolder = viewModel.stateHolder
            val fieldInfo = shadowHolder.productInfo
            fieldInfo?.let {
                it.product = this.product
                it.addToCartState =
                    HPProductDetailsV2Interactor.Companion.buildAddToCartState(
                        false, it
                    )
            }

            val updatedInfo = shadowHolder.productInfo
            viewModel.productInfoLiveData.setValue(updatedInfo)
        }
    }
}
