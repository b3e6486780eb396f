/*
 * Sends one add-to-cart or remove-from-cart request for a tapped product card and keeps every copy
 * of that product's card in sync across plain and tabbed horizontal rails. The run finds the card,
 * optionally waits, then pushes the requested product into every matching card and refreshes the
 * rails before the repository call. It then either writes the server's product, cart discounts and
 * cart count into the view model, or handles the failure. On failure it either swaps in a
 * suggested alternate product and redirects to a cart-error screen, or posts the error and
 * restores the cards. All results leave through the view model's LiveData fields and
 * horizontalProductObserver.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder as c
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

/**
 * Holds the full widget list, the card that was tapped and the product with its requested
 * quantity. Each instance handles one cart action through a single call to run.
 */
class AddToCartClickCoroutine(
    private val widgetConfigs: List<HPWidgetConfig>,
    private val productWidget: HPHorizontalProductWidgetConfig,
    private val product: ProductV2,
    private val viewModel: QuickLinksDetailVM
) {
    /**
     * Must be called from a coroutine because it suspends on delay and on the repository call.
     * Every card whose product id equals product.id is rewritten, not only the tapped one.
     */
    suspend fun run() {
        val productId = product.id
        val productWidgets = widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
        val tabbedWidgets =
            widgetConfigs.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>()

        // Find the card showing this product, first in plain rails, then in tabbed rails.
        val productWidgetToUse = productWidgets.firstOrNull {
            // A rail is chosen only if one of its cards holds the id, and then the first such card
            // in that rail is taken.
            it.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.any { hp -> hp.product?.id == productId } == true
        }?.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.firstOrNull { hp -> hp.product?.id == productId }
            ?: tabbedWidgets.firstOrNull {
                it.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.any { hp -> hp.product?.id == productId } == true
            }?.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.firstOrNull { hp -> hp.product?.id == productId }

        // If no rail shows this product, the method returns before any delay, update or network
        // call.
        val currentProduct = productWidgetToUse?.product ?: return

        // A tap waits 500 ms before the request, while a quantity confirmed from the input box is
        // sent at once.
        if (productWidget.lastAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
            delay(500)
        }

        widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { outer: HPHorizontalProductsWidgetConfig ->
            outer.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                it.product?.id == productId
            }?.forEach {
                it.product = this.product
                // Passing true here, and false once the call has finished, lets buildCtaState tell
                // the pending state from the settled one.
                it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(true, it)
                it.errorNudge = productWidget.errorNudge
            }
            // The observer is told about every plain rail, even one holding no matching card.
            viewModel.horizontalProductObserver.update(outer)
        }

        widgetConfigs.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { outer: HpTabbedHorizontalProductsWidgetConfig ->
            outer.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                it.product?.id == productId
            }?.forEach {
                it.product = this.product
                it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(true, it)
                it.errorNudge = productWidget.errorNudge
            }
            viewModel.horizontalProductObserver.update(outer)
        }

        product.quantity?.value!!
        // Throws if either the quantity or requiredQty is null, so callers must set both before
        // run.
        val requiredQty = product.requiredQty!!
        val _result = viewModel.repository.run {
            // A quantity below one removes the item, so 0 calls deleteFromCartV2 and 3 calls
            // addToCartV2 with reqQty 3.
            if (requiredQty < 1)
                deleteFromCartV2(
                    productUid = product.id,
                    sourceKey = productWidget.sourceKey,
                    minQty = productWidget.minQty,
                    maxQty = productWidget.maxQty,
                    cartSourceUid = productWidget.cartSource,
                    cartParams = product.cartParams
                )
            else addToCartV2(
                reqQty = requiredQty,
                productUid = product.id,
                sourceKey = productWidget.sourceKey,
                minQty = productWidget.minQty,
                maxQty = productWidget.maxQty,
                cartSourceUid = productWidget.cartSource,
                trackingData = product.trackingData,
                cartParams = product.cartParams
            )

        }

        // A null data field is treated as failure and sends control to the run block below.
        val cartSucess: CartUpdatePOJO? = _result.data

        cartSucess?.response?.let { data ->
            val data1 = data.product
            // The returned product keeps the stock figure of the card found earlier, or 999 when
            // that card has none.
            data1?.availableQty = currentProduct.availableQty ?: 999

            widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { outer: HPHorizontalProductsWidgetConfig ->
                outer.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                    it.product?.id == productId
                }?.forEach {
                    // The server's product replaces the optimistic one set before the call, so
                    // cards show what the cart holds.
                    it.product = data1
                    it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, it)
                    it.errorNudge = productWidget.errorNudge
                }
            }

            widgetConfigs.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { outer: HpTabbedHorizontalProductsWidgetConfig ->
                outer.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter {
                        it.product?.id == productId
                    }?.forEach {
                        it.product = data1
                        it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, it)
                        it.errorNudge = productWidget.errorNudge
                    }
                // Unlike the first pass, this pass calls no observer update, and it clears the
                // scroll reset flag only on tabbed rails.
                outer.resetProductRailScroll = false
            }

            c.cartPostbackParams = data.cartDiscount?.discountData
            // Each discount field is posted even when cartDiscount or additionalDiscount is null,
            // which posts null to that LiveData.
            viewModel.cartDiscountHeaderLiveData.setValue(data.cartDiscount?.headerPage)
            viewModel.cartDiscountDetailLiveData.setValue(data.cartDiscount?.detailPage)
            viewModel.cartDiscountFooterLiveData.setValue(data.cartDiscount?.footerPage)
            viewModel.additionalDiscountHeaderLiveData.setValue(data.additionalDiscount?.headerPage)
            viewModel.additionalDiscountDetailLiveData.setValue(data.additionalDiscount?.detailPage)
            viewModel.additionalDiscountFooterLiveData.setValue(data.additionalDiscount?.footerPage)

            // The old cached count is passed to updateCartProductCount before the cache is
            // overwritten, so the order of these three lines matters. A cart count that is null
            // skips the block.
            data.cartCount?.toInt()?.let { count ->
                BaseHPVM.updateCartProductCount(SignedInUserCache.getSignedInUser()?.cartCount, count)
                SignedInUserCache.getSignedInUser()?.cartCount = count
                viewModel.cartCountLiveData.setValue(count)
            }

            viewModel.cartProductLiveData.setValue(data1)
            viewModel.popupLiveData.setValue(data.popupData)
            viewModel.toastLiveData.setValue(data.toast)

        } ?: run {
            val data: com.elsavo.app.v2.quicklinksdetail.DetailState? = viewModel.interactor
            val error: HPError? = _result.error
            val elements = error?.error?.data
            // The error body is parsed into a cart update error, and its alternate suggestion
            // decides which of two paths runs.
            val cartUpdateError = BaseHPInteractor.parseCartUpdateError(elements)
            val alternateRail = cartUpdateError?.alternateProductSuggestion
            // True only when the suggestion exists and its searchQuery is non-null and not blank,
            // so a blank query falls to the plain error path.
            if (alternateRail?.searchQuery?.isNullOrBlank() == false) {
                // The nudge is stored on the tapped card first, and then copied to every matching
                // card below.
                productWidget.errorNudge = alternateRail.errorNudge
                // Without a suggested product, cards keep the product that was requested.
                val alternateProduct = alternateRail.product ?: this.product
                widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { outer ->
                    outer.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { it.product?.id == productId }
                        ?.forEach { widget ->
                            widget.product = alternateProduct
                            widget.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, widget)
                            widget.errorNudge = productWidget.errorNudge
                        }
                }

                widgetConfigs.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { outer: HpTabbedHorizontalProductsWidgetConfig ->
                    outer.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == productId }?.forEach { widget: HPHorizontalProductWidgetConfig ->
                            widget.product = alternateProduct
                            widget.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, widget)
                            widget.errorNudge = productWidget.errorNudge
                        }
                }
                viewModel.cartProductLiveData.setValue(alternateProduct)
                // A 100 ms pause separates the product update from the redirect request.
                delay(100)
                // The payload holds a one-item list containing the alternate rail.
                val alternateProducts = arrayListOf(alternateRail)
                viewModel.redirectionLiveData.setValue(
                    RedirectionRequest(
                        actionType = "CART_ERROR",
                        actionData = JsonUtils.toJsonString(
                            JsonUtils.buildJson(
                                "intent_error_products" to alternateProducts,
                                "intent_product_source_key" to "MODAL_HOME",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME"
                            )
                        ),
                        source = arrayOf("home")
                    )
                )
            } else {
                // Posts the error and rebuilds each matching card's CTA in its settled state. The
                // product is left as it was set before the call.
                viewModel.errorLiveData.setValue(error)
                widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { outer: HPHorizontalProductsWidgetConfig ->
                    outer.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                        it.product?.id == productId
                    }?.forEach {
                        it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, it)
                    }
                }

                widgetConfigs.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { outer: HpTabbedHorizontalProductsWidgetConfig ->
                    outer.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter {
                            it.product?.id == productId
                        }?.forEach {
                            it.ctaState = HPHorizontalProductWidgetConfig.buildCtaState(false, it)
                        }
                }

                // Reposts the tapped card's own product so observers drop the requested quantity.
                viewModel.cartProductLiveData.setValue(productWidget.product)
            }
        }
    }
}
