/*
 * Handles an add-to-cart edit on a product shown in the horizontal product rails of search
 * suggestions. It first puts every tile holding that product id into a progress state, then calls
 * the repository to delete or add, and finally rewrites those tiles from the server reply. The
 * product the rails held before the edit is kept, so its available quantity can be carried onto
 * the reply, or so observers can be reset to it when the call fails. On success it updates the
 * cart count and cart postback params and publishes new widget configs. On failure it either emits
 * an alternate-product redirection or publishes the error.
 */
package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import kotlinx.coroutines.delay

suspend fun HPSearchSuggestionsVM.addToCartClick(widgets: List<HPWidgetConfig>, widgetConfig: HPHorizontalProductWidgetConfig, product: ProductV2) {
        // Finds the product the rails hold for this id before any edit is applied. If no rail
        // holds it, the function returns at once, so no progress state is shown and no repository
        // call is made.
        val previousProduct = widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .firstOrNull { it ->
                it.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.any { it.product?.id == product.id } == true
            }?.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.firstOrNull {
                it.product?.id == product.id
            }
            ?.product ?: return

        // Waits 800 ms before showing progress and calling the repository, except when the edit
        // was confirmed through the input box's done action, which goes straight through.
        if (widgetConfig.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
            delay(800)
        }
        // Every tile with this id, in every rail, takes the edited product, a progress state
        // (buildState with true) and the config's error nudge. Each rail is pushed to
        // widgetUpdater even when none of its tiles matched.
        widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .forEach { widget ->
                widget.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.forEach {
                        if (it.product?.id == product.id) {
                            it.product = product
                            it.addToCartState = HPHorizontalProductWidgetConfig.buildState(
                                true, it
                            )
                            it.errorNudge = widgetConfig.errorNudge
                        }
                    }
                widgetUpdater.update(widget)
            }
        // Both the quantity and the required quantity must be present
        product.quantity?.value!!
        // A requiredQty below 1 removes the product, anything else sets that quantity; a null
        // requiredQty throws here.
        val response = product.requiredQty!!.let {
            // For example, requiredQty 0 calls deleteFromCartV2, while requiredQty 3 calls
            // addToCartV2 with 3.
            if (it < 1) {
                repository.deleteFromCartV2(
                    product.id!!,
                    widgetConfig.sourceKey,
                    null,
                    null,
                    null,
                    widgetConfig.sectionPosition,
                    widgetConfig.itemPosition,
                    null,
                    widgetConfig.inputType,
                    product.cartParams
                )
            } else {
                repository.addToCartV2(
                    it,
                    product.id!!,
                    widgetConfig.sourceKey,
                    null,
                    null,
                    null,
                    widgetConfig.sectionPosition,
                    widgetConfig.itemPosition,
                    null,
                    widgetConfig.inputType,
                    product.trackingData,
                    null,
                    product.cartParams
                )
            }
        }
        // A non-null response body is treated as success; otherwise the run block below handles
        // the error.
        response.data?.response?.apply {
            // The reply's product takes the available quantity held by the pre-edit product, or
            // 999 when that is null, before it replaces the tiles' product.
            this.product?.availableQty = previousProduct.availableQty ?: 999
            // Matching tiles take the server's product and leave progress. Here the rails are not
            // pushed one by one; the whole list is republished through widgetConfigs instead.
            widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>()
                .forEach { widget ->
                    widget.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.forEach {
                            if (it.product?.id == product.id) {
                                it.product = this.product
                                it.addToCartState = HPHorizontalProductWidgetConfig.buildState(
                                    false, it
                                )
                                it.errorNudge = widgetConfig.errorNudge
                            }
                        }
                }
            widgetConfigs.value = widgets.extractWidgetConfigs()
            OrderingStateAndCurlRecorder.cartPostbackParams = cartDiscount?.postbackParams
            // The count is passed to BaseHPVM.updateCartCount before the cache is overwritten, so
            // that call receives the old cached count alongside the new one. It then becomes the
            // cached count and this VM's cartCount.
            cartCount?.toInt()?.apply {
                BaseHPVM.updateCartCount(SignedInUserCache.getSignedInUserResponse()?.cartProductsCount, this)
                SignedInUserCache.getSignedInUserResponse()?.cartProductsCount = this
                this@addToCartClick.cartCount.value = this
            }

            productUpdate.value = this.product
        } ?:run{
            // The error payload is parsed for an alternate product suggestion. A non-blank search
            // query on it selects the redirection branch; anything else, including a failed parse,
            // takes the plain error branch.
            val errorData = BaseHPInteractor.parseCartUpdateError(response.error?.error?.data)
            val altItem = errorData?.alternateProductSuggestion
            val altProduct = altItem?.product
            val query = altItem?.searchQuery
            if (!query.isNullOrBlank()){
                widgetConfig.errorNudge =errorData?.alternateProductSuggestion?.errorNudge
                // Tiles show the suggested alternate product when one is given, otherwise the
                // edited product, with progress cleared and the suggestion's error nudge.
                val newProduct = altProduct ?: product
                widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>()
                    .forEach { widget ->
                        widget.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                            ?.forEach {
                                if (it.product?.id == product.id) {
                                    it.product = newProduct
                                    it.addToCartState = HPHorizontalProductWidgetConfig.buildState(
                                        false, it
                                    )
                                    it.errorNudge = widgetConfig.errorNudge
                                }
                            }
                    }
                productUpdate.value = newProduct
                // Pauses 100 ms after publishing the product update and before emitting the
                // redirection request.
                delay(100)
                // The intent is a JSON string carrying the suggestion item and two fixed source
                // keys, sent as a CART_ERROR request with the single target "home".
                val intent = JsonUtils.toJsonString(
                    JsonUtils.getMapFromPairs(
                        "intent_error_products" to arrayListOf(
                            altItem
                        ),
                        "intent_product_source_key" to "MODAL_HOME",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME"
                    )
                )
                redirection.value =RedirectionController.RedirectionRequest(
                    "CART_ERROR",
                    intent,
                    arrayOf(
                        "home"
                    )
                )
            }else {
                // Publishes the raw error, and matching tiles only leave the progress state. Their
                // product stays the edited one set before the call.
                cartError.value = response.error
                widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>()
                    .forEach { widget ->
                        widget.products?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                            ?.forEach {
                                if (it.product?.id == product.id) {
                                    it.addToCartState = HPHorizontalProductWidgetConfig.buildState(
                                        false, it
                                    )
                                }
                            }
                    }
                // Reverts observers to the product the rails held before the edit rather than the
                // edited one passed in.
                productUpdate.value = previousProduct
            }
        }
    }
