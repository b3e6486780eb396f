/*
 * Handles an add-to-cart or remove click on a product inside horizontal product rails and keeps
 * those rails in step with the server. It first marks every matching rail child as in progress and
 * pushes each rail to the observer. It then sends the required quantity to the repository, as an
 * add or a delete. On success, matching children get the server's updated product and the cart,
 * discount and page LiveData are refreshed. On failure, it either restores the child and reports
 * the error, or swaps in an alternate product and requests a cart-error redirection.
 */
package com.elsavo.app.v2.cartv2

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

suspend fun HPCartV3VM.handleHorizontalAddToCartClick(
    widgetConfigs: List<HPWidgetConfig>,
    productConfig: HPHorizontalProductWidgetConfig,
    product: ProductV2
) {
    // Inside this function, `widgetConfigs` is the parameter, not the view model's property, which
    // is read as `this.widgetConfigs`. The lookup takes the first rail holding a child with this
    // product id, then that child; with no match it returns before any state changes.
    val config =
        widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .filter {
                it.children?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.any { it.product?.id == product.id } == true
            }
            .getOrNull(0)
            ?.children
            ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.find { it.product?.id == product.id } ?: return

    // This copy of the product is only used later for its availableQty.
    val selectedProduct = config.product ?: return

    // The checkout status is built with true here, before the request, and with false on both
    // failure paths.
    val status = interactor.buildCheckoutStatus(
        true, this.widgetConfigs, interactor.cartSummary
    )
    checkoutStatusEvent.value = status
    // Waits 800 ms before updating the rails, except when the action is INPUT_BOX_DONE.
    if (productConfig.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }
    val widgets =
        widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
    // Every child with the clicked product id in every rail is updated, so a product shown in two
    // rails changes in both.
    widgets.forEach { horizontalWidgetConfig ->
        horizontalWidgetConfig.apply {
            children?.forEach { widgetConfig ->
                if(widgetConfig is HPHorizontalProductWidgetConfig && widgetConfig.product?.id == product.id){
                    widgetConfig.product = product
                    // The cart config is built with true before the request; after the response it
                    // is rebuilt with false.
                    widgetConfig.cartConfig = HPHorizontalProductWidgetConfig.buildCartConfig(true, widgetConfig)
                    widgetConfig.errorNudge = productConfig.errorNudge
                }
            }
        }
        // onChanged is called for every horizontal rail, including rails with no matching child.
        horizontalProductObserver.onChanged(horizontalWidgetConfig)
    }

    // The cart quantity must be present, even though only the required quantity is sent.
    product.quantity?.cartQuantity!!
    // A null requiredQty throws here, before any network call.
    val requiredQty = product.requiredQty!!
    // Chooses the call by quantity: requiredQty 0 calls deleteFromCartV2, while 3 calls
    // addToCartV2 with 3.
    val response = if (requiredQty < 1) {
        repository.deleteFromCartV2(
            product.id!!,
            productConfig.sourceKey,
            true,
            null,
            null,
            productConfig.sectionPosition,
            productConfig.itemPosition,
            null,
            productConfig.inputType,
            product.cartParams
        )
    } else {
        repository.addToCartV2(
            requiredQty,
            product.id!!,
            productConfig.sourceKey,
            true,
            null,
            null,
            productConfig.sectionPosition,
            productConfig.itemPosition,
            null,
            productConfig.inputType,
            product.trackingData,
            null,
            product.cartParams
        )
    }
    // The success path is taken only when the payload carries a non-null response; otherwise the
    // error path runs.
    val pojo =
        response.data as CartUpdatePOJO?
    if (pojo?.response != null) {
        pojo.response.updatedProduct?.apply {
            // If the rail's copy of the product has no availableQty, the updated product gets 999.
            this.availableQty = selectedProduct.availableQty ?: 999
        }
        val widgets =
            widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
        widgets.forEach { horizontalWidgetConfig ->
            horizontalWidgetConfig.apply {
                children?.forEach { widgetConfig ->
                    if(widgetConfig is HPHorizontalProductWidgetConfig && widgetConfig.product?.id == product.id){
                        // Matching children now hold the server's updated product, not the clicked
                        // one.
                        widgetConfig.product = pojo.response.updatedProduct
                        widgetConfig.cartConfig = HPHorizontalProductWidgetConfig.buildCartConfig(false, widgetConfig)
                        widgetConfig.errorNudge = productConfig.errorNudge
                    }
                }
            }
        }
        buildCartWidgets(
            pojo.response.cart,
            pojo.response.discount,
            pojo.response.appModeInfo,
            pojo.response.secondaryDiscount,
            pojo.response.infoTag
        )
        // The discount postback params go into a shared static field, so later readers see the
        // latest cart update.
        OrderingStateAndCurlRecorder.cartPostbackParams =
            pojo.response.discount?.postbackParams
        homePageLiveData.value = pojo.response.discount?.homePage
        catalogPageLiveData.value =
            pojo.response.discount?.catalogPage
        secondaryHomePageLiveData.value =
            pojo.response.secondaryDiscount?.homePage
        secondaryCatalogPageLiveData.value =
            pojo.response.secondaryDiscount?.catalogPage
        // Waits 300 ms after the page LiveData updates before emitting the updated product.
        delay(300)
        productLiveData.value = pojo.response.updatedProduct
    } else {
        // The branch depends on the parsed error's alternate suggestion. A null error, or a blank
        // or missing search query, leads to the plain error path.
        val error =
            BaseHPInteractor.parseCartUpdateError(response.error?.error?.data)
        if (error?.alternateProductSuggestion?.searchQuery.isNullOrBlank()) {
            checkoutStatusEvent.value = interactor.buildCheckoutStatus(
                false, this.widgetConfigs, interactor.cartSummary
            )
            errorLiveData.value = response.error
            val widgets =
                widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            widgets.forEach { horizontalWidgetConfig ->
                horizontalWidgetConfig.apply {
                    children?.forEach { widgetConfig ->
                        if(widgetConfig is HPHorizontalProductWidgetConfig &&  widgetConfig.product?.id == product.id){
                            widgetConfig.cartConfig = HPHorizontalProductWidgetConfig.buildCartConfig(false, widgetConfig)
                        }
                    }
                }
            }
            // Emits the clicked config's product rather than a server copy; the children keep
            // whatever product the first update set.
            productLiveData.value = productConfig.product
        } else {
            checkoutStatusEvent.value = interactor.buildCheckoutStatus(
                false, this.widgetConfigs, interactor.cartSummary
            )
            // The suggestion's error nudge is stored on the clicked config first, then copied to
            // every matching child.
            productConfig.errorNudge = error?.alternateProductSuggestion?.errorNudge
            val alternateProduct =
                error?.alternateProductSuggestion?.product ?: product
            val widgets =
                widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            widgets.forEach { horizontalWidgetConfig ->
                horizontalWidgetConfig.apply {
                    children?.forEach { widgetConfig ->
                        if(widgetConfig is HPHorizontalProductWidgetConfig && widgetConfig.product?.id == product.id){
                            widgetConfig.product = alternateProduct
                            widgetConfig.cartConfig = HPHorizontalProductWidgetConfig.buildCartConfig(false, widgetConfig)
                            widgetConfig.errorNudge = productConfig.errorNudge
                        }
                    }
                }
            }
            // The 100 ms waits separate the product emission from the redirection request.
            delay(100)
            productLiveData.value = alternateProduct
            delay(100)
            // Requests a CART_ERROR redirection whose JSON payload holds the suggestion in a list
            // and the two source keys.
            redirectionLiveData.value =
                RedirectionController.RedirectionRequest(
                    "CART_ERROR",
                    JsonUtils.toJsonString(
                        JsonUtils.toJsonMap(
                            "intent_error_products" to arrayListOf(error?.alternateProductSuggestion),
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                        )
                    ),
                    "cart"
                )
        }

    }
}
