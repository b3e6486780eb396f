/*
 * Handles a tap on the add-to-cart control. Unless the input box was confirmed, it waits briefly,
 * then marks the product as loading. It then adds the required quantity to the cart, or deletes
 * the product when that quantity is below one. On success it swaps in the product the server
 * returned and pushes cart count and discount data into the view model's LiveData. On failure it
 * either posts the error, or, when the error carries a titled alternate suggestion, shows that
 * alternate and posts a cart-error redirect. All state lives in viewModel.stateHolder.productInfo,
 * which is changed in place and then re-posted.
 */
package com.elsavo.app.v2.productdetailsv2

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import kotlinx.coroutines.delay

/**
 * The gesture only decides whether the debounce delay runs; clickSource is sent as inputType on
 * both the add and delete calls.
 */
class AddToCartClickCoroutine(
    private val gesture: HPAddToCartViewV2.Action,
    private val viewModel: HPProductDetailsV2VM,
    private val clickSource: String
) {

    suspend fun handleAddToCartClick() {

        // Debounce repeated taps; a confirmed input box is sent right away
        if (gesture !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
            delay(800L)
        }

        // Returns silently when no product info or product is loaded, before any loading state is
        // posted.
        val productInfo: HPProductDetailsV2Interactor.ProductInfo = viewModel.stateHolder.productInfo ?: return

        val product: ProductV2 = productInfo.product ?: return

        // Passing true marks the control as busy before the request; each later path rebuilds the
        // state with false to clear it.
        productInfo.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(true, productInfo)
        val holder = viewModel.stateHolder
        viewModel.productInfoLiveData.setValue(holder.productInfo)

        // Fails fast when the product carries no cart quantity
        product.quantity?.cartQuantity!!
        val requiredQty = product.requiredQty!!

        // Any quantity of one or more is added, and zero or less removes the product: requiredQty
        // 2 adds two, 0 deletes.
        val cartResult =
            if (requiredQty >= 1) {
                val repository = viewModel.repository
                val productId = product.id!!
                repository.addToCartV2(
                    requiredQty,
                    productId,
                    holder.productSource,
                    referenceId = holder.referenceId,
                    referenceType = holder.referenceType,
                    pageNo = productInfo.pageNo,
                    index = productInfo.index,
                    fromDetailPage = true,
                    inputType = clickSource,
                    trackingData = product.trackingData,
                    cartParams = product.cartParams
                )
            } else {
                val repository = viewModel.repository
                val productId = product.id!!
                repository.deleteFromCartV2(
                    productId,
                    holder.productSource,
                    referenceId = holder.referenceId,
                    referenceType = holder.referenceType,
                    pageNo = productInfo.pageNo,
                    index = productInfo.index,
                    fromDetailPage = true,
                    inputType = clickSource,
                    cartParams = product.cartParams
                )
            }

        val cartResponse = (cartResult.data as CartUpdatePOJO?)?.response
        if (cartResponse != null) {

            val returnedProduct = cartResponse.product
            if (returnedProduct != null) {
                // The returned product inherits the previous availableQty, or 999 when the
                // previous product had none.
                returnedProduct.availableQty = product.availableQty ?: 999
            }

            productInfo.product = returnedProduct

            productInfo.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, viewModel.stateHolder.productInfo)
            viewModel.productInfoLiveData.setValue(productInfo)

            val cartCount = cartResponse.cartCount
            if (cartCount != null) {
                val size = cartCount.toInt()
                // updateCartCount gets the cached count before the cache is overwritten on the
                // next lines, so it sees the old value alongside the new one.
                viewModel.updateCartCount(SignedInUserCache.signedInUserResponse?.cartProductsCount, size)
                val signedInUserResponse = SignedInUserCache.signedInUserResponse
                if (signedInUserResponse != null) {
                    signedInUserResponse.cartProductsCount = size
                }
                viewModel.cartCountLiveData.setValue(size)
            }

            val discount = cartResponse.cartDiscount
            // A missing discount clears the postback params and posts null to all three discount
            // LiveData.
            OrderingStateAndCurlRecorder.cartPostbackParams = discount?.postbackParams
            viewModel.homePageDiscountLiveData.setValue(discount?.homePage)
            viewModel.catalogPageDiscountLiveData.setValue(discount?.catalogPage)
            viewModel.cartPageDiscountLiveData.setValue(discount?.cartPage)

            viewModel.updatedProductLiveData.setValue(returnedProduct)
            // Recommendations are refetched only after a successful update; both error paths skip
            // this.
            viewModel.fetchRecommendations(null)
            return
        }

        val interactor = viewModel.interactor
        val cartError = cartResult.error
        val errorData = interactor.parseCartUpdateError(cartError?.error?.data)
        val suggestion = errorData?.alternateProductSuggestion
        // Alternates are offered only when the suggestion has a title to show
        val hasAlternate = !suggestion?.suggestionTitle.isNullOrBlank()

        if (!hasAlternate) {
            viewModel.errorLiveData.setValue(cartError)
            val currentInfo = holder.productInfo
            val currentProduct = currentInfo?.product
            if (currentProduct != null) {
                // Resets requiredQty to enteredCartQty, so the quantity shown goes back to what
                // was entered before the failed request.
                currentProduct.requiredQty = currentInfo.product?.enteredCartQty
            }
            productInfo.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, holder.productInfo)
            viewModel.productInfoLiveData.setValue(productInfo)
            return
        }

        productInfo.errorMessage = suggestion?.errorNudge
        var selectedProduct: ProductV2? = product
        if (suggestion != null) {
            val alternateProduct = suggestion.product
            if (alternateProduct != null) {
                val alternateId = alternateProduct.id
                // Only an alternate with a positive id replaces the current product; otherwise the
                // original stays, shown with the errorNudge message.
                if (alternateId != null && alternateId > 0) {
                    selectedProduct = suggestion.product
                }
            }
        }
        productInfo.product = selectedProduct
        productInfo.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, holder.productInfo)
        viewModel.productInfoLiveData.setValue(productInfo)

        // Waits briefly after posting the updated product before posting the redirect.
        delay(100L)

        // The suggestion is wrapped in a one-element list, together with fixed source keys, and
        // sent as the payload of the CART_ERROR redirect.
        val payload = JsonUtils.toJsonString(
            JsonUtils.createJsonObject(
                "intent_error_products" to arrayListOf(suggestion),
                "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
            )
        )
        viewModel.redirectionLiveData.setValue(
            RedirectionController.RedirectionRequest("CART_ERROR", payload, arrayOf<Any>("product_details"))
        )
    }
}
