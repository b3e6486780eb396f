/*
 * Handles an add-to-cart or remove action from a horizontal product rail on the product details
 * screen. It finds the product in the rails and updates every rail card showing it before sending
 * the request. It then sends a delete when the required quantity is below 1 and an add otherwise.
 * On success the cards take the server's product, and the cart count and discount LiveData are
 * posted. On failure it either shows an alternate-product suggestion with a CART_ERROR redirect,
 * or posts the error and resets the cards. Every pass over the rails calls
 * horizontalProductsUpdates.update for each rail list, whether or not it held the product.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

/**
 * Returns without touching any card when the product has no id or no rail card shows it.
 * sourceProduct is kept only so its availableQty can be copied onto the server's product later.
 */
internal suspend fun HPProductDetailsVM.horizontalAddToCart(
    widgetConfigs: List<HPWidgetConfig>,
    item: HPHorizontalProductWidgetConfig,
    product: ProductV2
) {
    val products = widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
    val productId = product.id ?: return

    // First rail widget that shows this product
    val sourceListItem = products.firstOrNull { listItem ->
        listItem.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.any { it.product?.id == productId } == true
    }?.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
        ?.firstOrNull { it.product?.id == productId } ?: return
    val sourceProduct = sourceListItem.product ?: return

    // Typed-in quantities are sent without waiting
    if (item.addToCartAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        // Any action other than a typed-in quantity waits 800 ms here, before the cards change and
        // before the request is sent.
        delay(800)
    }

    widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { listItem ->
        listItem.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.forEach {
            // Cards are matched by id, so the same product shown in several rails is updated in
            // all of them. build(true, it) here and build(false, it) in each response branch
            // bracket the request.
            if (it.product?.id == productId) {
                it.product = product
                it.addToCartState = HPHorizontalProductWidgetConfig.build(true, it)
                it.errorNudge = item.errorNudge
            }
        }
        horizontalProductsUpdates.update(listItem)
    }

    product.quantity?.cartQuantity!!
    // requiredQty must be non-null or this throws before any request. For example, 0 goes to
    // deleteFromCartV2 and 3 goes to addToCartV2 with quantity 3.
    val requiredQty = product.requiredQty!!
    val response = if (requiredQty < 1)
        repository.deleteFromCartV2(
            productId,
            item.source,
            null,
            null,
            null,
            item.sectionPosition,
            item.itemPosition,
            true,
            item.inputType,
            product.cartParams
        )
    else
        repository.addToCartV2(
            requiredQty,
            productId,
            item.source,
            null,
            null,
            null,
            item.sectionPosition,
            item.itemPosition,
            true,
            item.inputType,
            product.trackingData,
            null,
            product.cartParams
        )
    val cartResponse = response.data?.response
    // A non-null response body is the only success test. Anything else falls through to error
    // parsing.
    if (cartResponse != null) {
        // responseProduct may be null. In that case matching cards are set to a null product and
        // cartLiveData posts null.
        val responseProduct = cartResponse.product?.also { responseProduct ->
            responseProduct.availableQty = sourceProduct.availableQty ?: 999
        }
        widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { listItem ->
            listItem.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.forEach {
                    if (it.product?.id == productId) {
                        it.product = responseProduct
                        it.addToCartState = HPHorizontalProductWidgetConfig.build(false, it)
                    }
                }
            horizontalProductsUpdates.update(listItem)
        }
        // updateCartCount receives the cached count before the cache is overwritten with the new
        // one, so these two steps must stay in this order.
        cartResponse.cartCount?.let { workingCount ->
            updateCartCount(
                SignedInUserCache.getSignedInUserResponse()?.cartProductsCount,
                workingCount
            )
            SignedInUserCache.getSignedInUserResponse()?.cartProductsCount =
                workingCount
            cartCountLiveData.postValue(workingCount)
        }
        val discount = cartResponse.discount
        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.cartPostbackParams = discount?.postbackParams
        discountLiveData.postValue(discount?.homePage)
        discountPageLiveData.postValue(discount?.catalogPage)
        discountDetailLiveData.postValue(discount?.cartPage)
        cartLiveData.postValue(responseProduct)
    } else {
        // The cast throws if interactor is not an HPProductDetailsInteractor.
        val errorResponse = (interactor as HPProductDetailsInteractor)
            .parseCartUpdateError(response.error?.error?.data)
        // The suggestion path is taken only when the suggestion carries a non-blank errorMsg.
        // Otherwise the generic error is shown.
        if (!errorResponse?.alternateProductSuggestion?.errorMsg.isNullOrBlank()) {
            item.errorNudge =
                errorResponse?.alternateProductSuggestion?.errorNudge
            // The suggested product replaces the card only when its id is above 0 (a missing id
            // counts as 0). Otherwise the card keeps the requested product.
            val productToUpdate = errorResponse?.alternateProductSuggestion?.product?.takeIf {
                (it.id ?: 0) > 0
            } ?: product
            widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { listItem ->
                listItem.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.forEach {
                        if (it.product?.id == productId) {
                            it.product = productToUpdate
                            it.addToCartState = HPHorizontalProductWidgetConfig.build(false, it)
                            it.errorNudge = item.errorNudge
                        }
                    }
                horizontalProductsUpdates.update(listItem)
            }
            cartLiveData.postValue(
                errorResponse?.alternateProductSuggestion?.product
            )
            delay(100)
            redirectLiveData.postValue(
                RedirectionController.RedirectionRequest(
                    actionType = "CART_ERROR",
                    actionData = JsonUtils.toJson(
                        JsonUtils.getMapFromPairs(
                            "intent_error_products" to arrayListOf(errorResponse?.alternateProductSuggestion),
                            "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                        )
                    ),
                    args = arrayOf("product_details")
                )
            )

        } else {
            // Cards keep the requested product, but cartLiveData posts item.product, which may be
            // a different object.
            errorLiveData.postValue(response.error)
            widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { listItem ->
                listItem.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.forEach {
                        if (it.product?.id == productId) {
                            it.product = product
                            it.addToCartState = HPHorizontalProductWidgetConfig.build(false, it)
                        }
                    }
                horizontalProductsUpdates.update(listItem)
            }
            cartLiveData.postValue(item.product)
        }
    }
}
