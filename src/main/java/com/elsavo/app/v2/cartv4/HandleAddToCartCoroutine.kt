/*
 * Adds a product to the cart from the cart page as a suspend extension on HPCartV4VM, then updates
 * the view model's LiveData from the result. It finds the product's item config among the category
 * widgets in rawConfigList, shows checkout as loading, and calls addToCart or addToCartV2
 * depending on the required quantity. On failure it either restores the item's stepper and reports
 * the error, or swaps in an alternate product suggestion and follows its popup action or opens the
 * cart-error screen. On success it stores the new cart response, refreshes the discount and
 * sampling pages, and publishes the modified product and any toast.
 */
package com.elsavo.app.v2.cartv4

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState.STATE_ACTIVE
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState.STATE_DISABLED
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState.STATE_READY
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartUpdateV2POJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.delay

/**
 * product must have a non-null id and requiredQty or the !! operators throw; the request itself
 * takes its id, quantity and cart params from config.product.
 */
suspend fun HPCartV4VM.handleAddToCartCoroutine(product: ProductV2,config: HPCartV2ItemWidgetConfig) {
    val requestId = product.id!!
    // Only product lists of HPCartV2CategoryWidgetConfig entries are searched; other widget types
    // contribute nothing, and the first item whose product id matches is used.
    val itemWidgetConfig = rawConfigList.flatMap { c ->
        when{
            c is HPCartV2CategoryWidgetConfig ->{
                c.productList.orEmpty().filterIsInstance<HPCartV2ItemWidgetConfig>()
            }else -> emptyList()
        }
    }.firstOrNull {
        it.product?.id == requestId
    }?.product
    // The same search is repeated to read the stored item's addingToCartStatus for the check
    // below.
    val config2 = rawConfigList.flatMap { c ->
        when{
            c is HPCartV2CategoryWidgetConfig ->{
                c.productList.orEmpty().filterIsInstance<HPCartV2ItemWidgetConfig>()
            }else -> emptyList()
        }
    }.firstOrNull {
        it.product?.id == requestId
    }?.addingToCartStatus
    // The call returns without a request when no item matches or the passed config's adding status
    // equals the stored one.
    if (itemWidgetConfig == null || config.addingToCartStatus == config2) {
        return
    }

    // The product is expected to carry its cart quantity here
    product.quantity?.cartQuantity!!
    val requiredQuantity = product.requiredQty!!
    checkoutStatusLiveData.value = interactor.buildCheckoutStatus(true, rawConfigList,pageState.checkoutContainer?.cartSummary)
    // Waits 500 ms after posting the loading checkout status before the request is sent.
    delay(500)

    val response = when {
        // A required quantity below 1 uses addToCart, which takes no quantity; for example
        // requiredQty 3 goes through addToCartV2 with quantity 3.
        requiredQuantity < 1 -> {
            repository.addToCart(
                requestId = config.product?.id!!,
                componentSource = "CART",
                meAddProduct = true,
                pageNumber = null,
                sectionPosition = null,
                source = config.sourceKey,
                cartParams = config.product?.cartParams,
                cartSource=interactor.cartSource,
                isCheckoutModalOpen = interactor.isCheckoutModalOpen
            )
        }

        else -> {
            repository.addToCartV2(
                quantity = config.product?.requiredQty!!,
                requestId = config.product?.id!!,
                componentSource = "CART",
                meAddProduct = true,
                pageNumber = null,
                sectionPosition = null,
                source = config.sourceKey,
                trackingData = config.product?.trackingData,
                extraContext = null,
                cartParams = config.product?.cartParams,
                cartSource=interactor.cartSource,
                isCheckoutModalOpen = interactor.isCheckoutModalOpen
            )
        }
    }

    // Failure means the data is not a CartUpdateV2POJO or its response is null; the error body is
    // then parsed for an alternate product suggestion.
    if ((response.data as? CartUpdateV2POJO)?.response == null) {
        val response1 = (response.error)
        val check = interactor.parseCartUpdateError(response.error?.error?.data)
        val suggestion = check?.alternateProductSuggestion

        // With neither a search query nor a popup action type, the item returns to an active
        // stepper at its cart quantity and the raw error is published.
        if (suggestion?.searchQuery.isNullOrBlank() && suggestion?.popupAction?.actionType == null) {
            errorLiveData.value = response1
            interactor.updateItemAddingStatus(
                itemWidgetConfig.id,
                config.product,
                STATE_ACTIVE(
                    config.product?.quantity?.cartQuantity,
                    checkForMappOrPrivateLabel = false
                ),
                config.addToCartSource,
                rawConfigList
            )
            myItemAddingStatusLiveData.value = extractWidgetConfigs(rawConfigList)
            myItemLiveData.value = config.product
            checkoutStatusLiveData.value = interactor.buildCheckoutStatus(
                false,
                rawConfigList,
                pageState.checkoutContainer?.cartSummary
            )
            return
        }

        // Clears addToCartSource before it is passed to updateItemAddingStatus below.
        config.addToCartSource = null
        val available = suggestion?.product?.availableQty ?: 0
        // Example: available 2 and required 5 give desired 2 and max 2, an active stepper at 2;
        // available 0 gives max 0, so the stepper is disabled at 0; no suggested product with a
        // positive requirement gives desired 0 and max 999, so the state is STATE_READY.
        val desiredQuantity = minOf(available, requiredQuantity)
        // Without a known available quantity the stepper is capped at 999
        val maxQuantity = suggestion?.product?.availableQty ?: 999

        val state = when {
            desiredQuantity > 0 -> STATE_ACTIVE(
                desiredQuantity,
                maxQuantity,
                checkForMappOrPrivateLabel = false
            )
            maxQuantity > 0 -> STATE_READY
            else -> STATE_DISABLED(desiredQuantity)
        }
        // The item is updated with the suggested product instead of the requested one.
        interactor.updateItemAddingStatus(
            itemWidgetConfig.id,
            suggestion?.product,
            state,
            config.addToCartSource,
            rawConfigList
        )
        myItemAddingStatusLiveData.value = extractWidgetConfigs(rawConfigList)
        checkoutStatusLiveData.value = interactor.buildCheckoutStatus(
            false,
            rawConfigList,
            pageState.checkoutContainer?.cartSummary
        )
        delay(100)
        // The suggested product is published 100 ms after the status updates.
        myItemLiveData.value = suggestion?.product
        val ctaType = suggestion?.popupAction?.actionType
        // A popup action takes precedence over the search query, and both branches return.
        if (ctaType != null) {
            handleCtaAction(suggestion?.popupAction)
            return
        } else if (!suggestion?.searchQuery.isNullOrBlank()) {
            delay(100)
            redirectionLiveData.value = RedirectionController.RedirectionRequest(
                "CART_ERROR",
                actionData = JsonUtils.toJsonString(
                    JsonUtils.buildParams(
                        "intent_error_products" to arrayListOf(suggestion),
                        "intent_product_source_key" to "MODAL_CART",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                    )
                ),
                arrayOf<Any>("cart")
            )
            return
        }
    } else {
        // The response is stored on the repository first, then passed with locationResponse to the
        // view model's updateCart.
        repository.apply {
            cartResponse = (response.data as? CartUpdateV2POJO)?.response
        }.apply {
            this@handleAddToCartCoroutine.updateCart((response.data as? CartUpdateV2POJO)?.response, locationResponse)
        }
        // The discount parse supplies the postback params and the homePage and catalogPage values,
        // while the sampling parse feeds the discount page LiveData.
        val w11 = interactor.getCartSections(
            (response.data as? CartUpdateV2POJO)?.response
        )
        val w = interactor.parseCartDiscount(w11)
        val w1 = interactor.parseSamplingData(w11)
        OrderingStateAndCurlRecorder.cartPostbackParams = w?.postbackParams
        homePageLiveData.value = w?.homePage
        catalogPageLiveData.value = w?.catalogPage
        discountHomePageLiveData.value = w1?.homePage
        discountCatalogPageLiveData.value = w1?.catalogPage
        // After 300 ms the product from the response is published, and a toast is posted only when
        // the response carries one.
        delay(300).let {
            val lastModifiedProduct = (response.data as? CartUpdateV2POJO)?.response?.product
            myItemLiveData.value = lastModifiedProduct
            val toastPOJO = (response.data as? CartUpdateV2POJO)?.response?.toastMessage
            toastPOJO?.let { HPToastPOJO(it).run { toastLiveData.value = this } }
        }
    }

}
