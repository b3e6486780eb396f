package com.elsavo.app.v2.carterror

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * A card of the cart error screen's similar-products rail ([listItem], in the rails of [listData])
 * was added to or removed from the cart: the product's cards show progress, its quantity goes to
 * the cart (below one removes it), and the answered product, or on an error the product as it
 * was, is put back on the cards. The card's handler ([HPHorizontalProductWidgetConfig.actionListener])
 * is the screen's view model; [scope] is the job the update runs in.
 */
class AddHorizontalItemCoroutine(
    private val listData: List<HPWidgetConfig>,
    private val listItem: HPHorizontalProductWidgetConfig,
    private val product: ProductV2,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        val viewModel = listItem.actionListener as? HPCartErrorVM ?: return
        val productId = product.id ?: return
        val rails = listData.filterIsInstance<HPHorizontalProductsWidgetConfig>()
        val previous = rails.flatMap { it.widgets.orEmpty() }.filterIsInstance<HPHorizontalProductWidgetConfig>()
            .firstOrNull { it.product?.id == productId }?.product

        fun showOnCards(shown: ProductV2?, progress: Boolean) = rails.forEach { rail ->
            rail.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { it.product?.id == productId }
                ?.forEach {
                    it.product = shown
                    it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(progress, it)
                }
            viewModel.horizontalProductObserver.update(rail.copy())
        }

        showOnCards(product, true)
        val quantity = product.requiredQty ?: 0
        val repository = viewModel.getRepository()
        val response = if (quantity < 1)
            repository.deleteFromCartV2(productId, listItem.source, product.cartParams)
        else
            repository.addToCartV2(quantity, productId, listItem.source, product.trackingData, product.cartParams)
        val update = response.data?.response
        if (update == null) {
            response.error?.let { viewModel.errorLiveData.value = it }
            showOnCards(previous ?: product, false)
            return
        }
        val answered = update.product?.also { it.availableQty = it.availableQty ?: product.availableQty }
        update.cartCount?.let { count ->
            BaseHPVM.onCartCountChanged(SignedInUserCache.signedInUserResponse?.cartProductsCount, count)
            SignedInUserCache.signedInUserResponse?.cartProductsCount = count
            viewModel.cartCountLiveData.value = count
        }
        showOnCards(answered ?: product, false)
        viewModel.updateProduct(answered ?: product)
    }
}
