/*
 * Handles an add or quantity change for a product shown in the listing's horizontal product
 * sections, as a suspend extension on the listing view model. It first finds the product's widget
 * to keep the product as it stood before, may wait, then marks every widget with the same product
 * id as loading and pushes each section to horizontalProductObserver. Depending on the required
 * quantity it asks the repository to delete or add. On a response it puts the returned product on
 * all matching widgets and publishes cart count, discounts, popup and toast through the view
 * model's live data. On an error it publishes the error and swaps in an alternate suggestion when
 * one has a positive id.
 */
package com.elsavo.app.v2.listing

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

/**
 * list is the whole widget list; fbtMainProductModel supplies the category, variants, filter,
 * available quantity and search term sent to the repository, plus the action that decides the
 * wait; productV2 carries the requested quantity.
 */
private suspend fun HPListingVM<HPListingRepository, HPListingInteractor>.handleFbtAddToCartClick(
    list: List<HPWidgetConfig>,
    fbtMainProductModel: HPHorizontalProductWidgetConfig,
    productV2: ProductV2,
) {
    // Find the first products section holding a widget for this product, then that widget
    val originalFbtProduct = list
        .filterIsInstance<HPHorizontalProductsWidgetConfig>()
        .filter { productSection ->
            productSection.items?.any { productWidget ->
                productWidget is HPHorizontalProductWidgetConfig && productWidget.product?.id == productV2.id
            } == true
        }
        .firstOrNull()
        ?.items
        ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
        ?.find { productWidget ->
            productWidget.product?.id == productV2.id
        } ?: return
    // fbtMainProduct is the product before this update, and its availableQty is reused on success;
    // if no section holds a widget with productV2.id, or that widget has no product, the call
    // returns before any widget is touched or request is made.
    val fbtMainProduct: ProductV2 = originalFbtProduct.product ?: return

    // Every action other than INPUT_BOX_DONE suspends 800 ms first; since delay is a suspending
    // call, cancelling the caller's coroutine here ends the update before the loader is shown.
    if (fbtMainProductModel.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }

    /**
     * Show the add-to-cart loader (showCartLoaderAction = true) on every widget of this product
     * while the cart request is in progress, and rebind each products section.
     */
    list.filterIsInstance<HPHorizontalProductsWidgetConfig>()
        .forEach { productsWidget ->
            productsWidget.items
                ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { productWidget ->
                    productWidget.product?.id == productV2.id
                }
                ?.forEach { productWidget ->
                    productWidget.product = productV2
                    // The product is replaced before the config is built, because
                    // buildAddToCartConfig receives the widget itself.
                    productWidget.addToCartConfig =
                        HPHorizontalProductWidgetConfig.buildAddToCartConfig(showCartLoaderAction = true, productWidget = productWidget)
                }
            // update runs once per products section, including sections with no matching widget.
            horizontalProductObserver.update(productsWidget)
        }

    // The product must carry a quantity
    productV2.quantity?.value!!
    // requiredQty picks the request: 0 sends a delete, while 2 sends an add with qty 2.
    val quantity = productV2.requiredQty!!

    // Call the API
    val result = if (quantity < 1) {
        // The delete call takes no quantity, and the search term is passed as doNudge.
        getRepository().deleteFromCartV2(
            productId = productV2.id,
            categoryId = fbtMainProductModel.categoryId,
            productVariantId = fbtMainProductModel.productVariantId,
            productVariantId2 = fbtMainProductModel.secondaryVariantId,
            filterIds = fbtMainProductModel.filterId,
            availableQuantity = fbtMainProductModel.availableQuantity,
            doNudge = fbtMainProductModel.searchTerm,
            cartParams = productV2.cartParams
        )
    } else {
        getRepository().addToCartV2(
            qty = quantity,
            productId = productV2.id,
            categoryId = fbtMainProductModel.categoryId,
            productVariantId = fbtMainProductModel.productVariantId,
            productVariantId2 = fbtMainProductModel.secondaryVariantId,
            filterIds = fbtMainProductModel.filterId,
            availableQuantity = fbtMainProductModel.availableQuantity,
            searched = fbtMainProductModel.searchTerm,
            onSuccess = productV2.trackingData,
            cartParams = productV2.cartParams
        )
    }

    // A non-null response is the only success test; result.error is read only in the else branch.
    val response = result.data?.response
    if (response != null) {
        // Success: take the updated product, keeping the previous available quantity
        val updatedProduct = response.product?.apply {
            // If the old product had no availableQty, 999 is set; if response.product is null,
            // updatedProduct is null and every matching widget gets a null product.
            availableQty = fbtMainProduct.availableQty ?: 999
        }
        // Matching widgets are collected across all sections; unlike the loading step, no section
        // is passed to horizontalProductObserver.update here.
        list.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .flatMap { productsWidget ->
                productsWidget.items
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { productWidget ->
                        productWidget.product?.id == productV2.id
                    }
                    ?: emptyList()
            }.forEach { productWidget ->
                productWidget.product = updatedProduct
                productWidget.addToCartConfig = HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                    showCartLoaderAction = false,
                    productWidget = productWidget
                )
            }

        // Update cart count
        response.cartCount?.let { newCount ->
            val oldCount = SignedInUserCache.signedInUserResponse?.cartProductsCount
            // oldCount is read before the cache is overwritten, so onCartCountChanged gets the
            // previous and new values, for example 3 then 4.
            onCartCountChanged(
                oldCount,
                newCount
            )
            SignedInUserCache.signedInUserResponse?.cartProductsCount = newCount
            cartCount.setValue(
                newCount
            )
        }

        // Apply cart discount postback params and offers
        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.cartPostbackParams = response.cartDiscount?.postbackParams
        (getInteractor().cartDiscountResponse)?.cartDiscount = response.cartDiscount
        // Catalog offers are applied only when present, while homePageDiscount and
        // cartPageDiscount are set to null when the response has no cartDiscount.
        response.cartDiscount?.catalogPage?.let { applyCartOffers(it) }
        homePageDiscount.setValue(response.cartDiscount?.homePage)
        cartPageDiscount.setValue(response.cartDiscount?.cartPage)

        // Publish the updated product
        productUpdate.setValue(updatedProduct)

        // Apply the offers of the secondary cart discount
        (getInteractor().cartDiscountResponse)?.cartDiscount = response.secondaryCartDiscount
        response.secondaryCartDiscount?.catalogPage?.let { applyCartOffers(it) }
        // As with the primary discount, missing secondary pages are published as null.
        secondaryHomePageDiscount.setValue(response.secondaryCartDiscount?.homePage)
        (secondaryCartPageDiscount as MutableLiveData<CartDiscountPage?>).setValue(response.secondaryCartDiscount?.cartPage)

        // Publish the popup data and the toast
        universalListPopup.setValue(response.universalListPopupData)
        toast.setValue(response.toast)

    } else {
        // Error: read the alternate product suggestion from the error body
        val errorDTO = BaseHPInteractor.parseCartUpdateError(
            result.error?.error?.data
        )
        // parseCartUpdateError gets the raw error data; a null result means there is no alternate
        // suggestion.
        val alternativeProduct = errorDTO?.alternateProductSuggestion

        // Show the error
        cartError.setValue(result.error)
        fbtMainProductModel.errorNudge = alternativeProduct?.errorNudge

        // A suggestion counts only when its product id is above 0; an id of 0 or a missing product
        // keeps productV2, so the widgets show the requested product again.
        val replacementProduct = if ((alternativeProduct?.product?.id ?: 0) > 0) {
            alternativeProduct?.product
        } else {
            productV2
        }

        list.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .flatMap { productsWidget ->
                productsWidget.items
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { productWidget ->
                        productWidget.product?.id == productV2.id
                    }
                    ?: emptyList()
            }.forEach { productWidget ->
                productWidget.product = replacementProduct
                productWidget.addToCartConfig = HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                    showCartLoaderAction = false,
                    productWidget = productWidget
                )
                // The nudge comes from the value set just above, so an error without a suggestion
                // clears any earlier nudge to null.
                productWidget.errorNudge = fbtMainProductModel.errorNudge
            }
        productUpdate.setValue(
            alternativeProduct?.product
        )
    }
}
