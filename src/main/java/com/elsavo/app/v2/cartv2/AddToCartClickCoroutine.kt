package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.delay

/**
 * Syncs the cart after a stepper change on one product and updates cart widgets, checkout status
 * and product events from the server reply or its error.
 */
suspend fun addToCartClick(vm: HPCartV3VM, clickedProduct: ProductV2, hpCartV2ItemWidgetConfig: HPCartV2ItemWidgetConfig) {
    val configList = vm.widgetConfigs
    // Returns silently when the clicked product is not in any category's item list, so no cart
    // call is made.
    val product = configList.asSequence()
        .filterIsInstance<HPCartV2CategoryWidgetConfig>()
        .mapNotNull { it.productList?.asSequence()?.filterIsInstance<HPCartV2ItemWidgetConfig>() }
        .flatMap { it.asSequence() }
        .mapNotNull { it.product }
        .find { it.id == clickedProduct.id } ?: return
    val oldWidgetConfig = configList.asSequence()
        .filterIsInstance<HPCartV2CategoryWidgetConfig>()
        .mapNotNull { it.productList?.asSequence()?.filterIsInstance<HPCartV2ItemWidgetConfig>() }
        .flatMap { it.asSequence() }
        .find { it.product?.id == product.id }
        ?.stepperState
    // Skips the network call when the stepper state equals the one already held in the config list
    // for this product.
    if (hpCartV2ItemWidgetConfig.stepperState != oldWidgetConfig) {
        // Throws if the clicked product has no cart quantity or required quantity; both must be
        // set before a click reaches here.
        val cartQuantity = clickedProduct.quantity?.cartQuantity!!
        val requiredQty = clickedProduct.requiredQty!!
        // Checkout status is published as in-progress before the request, then rebuilt with false
        // once an error is handled.
        val checkoutStatus =vm.getInteractor().buildCheckoutStatus(true, configList, vm.getInteractor().cartSummary)
            vm.checkoutStatusEvent.value = checkoutStatus
        delay(500L)
        // A required quantity below 1 removes the item; otherwise the product's required quantity
        // is sent as the new cart amount.
        val cartResponse = if (requiredQty < 1)
            vm.getRepository().deleteFromCartV2(hpCartV2ItemWidgetConfig.product?.id!!, "CART", true, inputType = hpCartV2ItemWidgetConfig.inputType, cartParams = hpCartV2ItemWidgetConfig.product?.cartParams)
        else
            vm.getRepository().addToCartV2(hpCartV2ItemWidgetConfig.product?.requiredQty!!, hpCartV2ItemWidgetConfig.product?.id!!, "CART", true, trackingData = hpCartV2ItemWidgetConfig.product?.trackingData, inputType = hpCartV2ItemWidgetConfig.inputType, cartParams = hpCartV2ItemWidgetConfig.product?.cartParams)
        // A missing or non-update payload is treated as no response and falls through to the error
        // branch below.
        val cartUpdate = cartResponse.data as CartUpdatePOJO?
        cartUpdate?.takeIf { it.response != null }?.let { updateData ->
            val cartV2 = updateData.response?.cart
            val cartInfo = updateData.response?.cartInfo
            val appModeInfoDTO = updateData.response?.appModeInfo
            val secondaryCartInfoDTO = updateData.response?.secondaryDiscount
            val cartInfoTagsManager = updateData.response?.infoTag
            HPCartV3VM.buildCartWidgets(vm, cartV2, cartInfo, appModeInfoDTO, secondaryCartInfoDTO, cartInfoTagsManager)
            vm.offerCtaEvent.value = updateData.response?.cta
            com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.cartPostbackParams = cartInfo?.postbackParams
                vm.cartDiscountHomePage.value = cartInfo?.homePage
                vm.cartDiscountCatalogPage.value = cartInfo?.catalogPage
                vm.secondaryDiscountHomePage.value = secondaryCartInfoDTO?.homePage
                vm.secondaryDiscountCatalogPage.value = secondaryCartInfoDTO?.catalogPage
                // Gives observers of the discount values a moment before the product update event
                // follows.
                delay(300L)
            vm.productUpdateEvent.value = updateData.response?.product
            updateData.response?.message?.let {
                vm.toastEvent.value = HPToastPOJO(it)
            }

        }
        // Runs whenever the update carried no response, including when the request itself failed.
        if (cartUpdate?.response == null) {
            val errorResponse = cartResponse.error
            val errorData = errorResponse?.error?.data
            val parsedError = BaseHPInteractor.parseCartUpdateError(errorData)
            val suggestion = parsedError?.alternateProductSuggestion
            // A suggestion counts only if it has a non-blank search query or an action type;
            // otherwise the generic error path restores the stepper.
            if (!suggestion?.searchQuery.isNullOrBlank() || suggestion?.action?.type != null) {
                hpCartV2ItemWidgetConfig.pendingUpdate = null
                val rawQty = suggestion?.product?.availableQty ?: 0
                // Caps the suggested stock at what was asked for: available 5 with required 3
                // gives selection 3.
                val availableQty = minOf(rawQty, requiredQty)
                // With no suggested product, 999 stands as the total so the stepper falls back to
                // Ready rather than Disabled.
                val totalQty     = suggestion?.product?.availableQty ?: 999
                val newState      = when {
                    availableQty > 0 -> HPStepperView.State2.Active(availableQty, totalQty, 0)
                    totalQty > 0     -> HPStepperView.State2.Ready
                    else             -> HPStepperView.State2.Disabled(availableQty)
                }
                vm.getInteractor().updateAddingToCartStatus(
                    product.id,
                    suggestion?.product,
                    newState,
                    hpCartV2ItemWidgetConfig.pendingUpdate,
                    configList
                )
                vm.widgetConfigsLiveData.value = extractWidgetConfigs(configList)
                vm.checkoutStatusEvent.value = vm.getInteractor().buildCheckoutStatus(false, configList, vm.getInteractor().cartSummary)
                delay(100L)
                vm.productUpdateEvent.value = suggestion?.product
                // An action takes priority over the search query when both are present.
                if (suggestion?.action?.type != null) {
                    vm.handleCtaAction(suggestion?.action)
                } else if (!suggestion?.searchQuery.isNullOrBlank()){
                    delay(100L)
                    vm.redirectionEvent.value = RedirectionController.RedirectionRequest("CART_ERROR", JsonUtils.toJson(
                        JsonUtils.toMap(
                            "intent_error_products" to arrayListOf(suggestion),
                            "intent_product_source_key" to "MODAL_CART",
                            "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                        ))
                    ,"cart")
                }
            } else {
                vm.errorEvent.value = errorResponse
                // Puts the stepper back to the product's current cart quantity, since the change
                // was not applied.
                vm.getInteractor().updateAddingToCartStatus(
                    product.id,
                    hpCartV2ItemWidgetConfig.product,
                    HPStepperView.State2.Active(hpCartV2ItemWidgetConfig.product?.quantity?.cartQuantity, maxValue = 0),
                    hpCartV2ItemWidgetConfig.pendingUpdate,
                    configList
                )
                vm.widgetConfigsLiveData.value = extractWidgetConfigs(configList)
                vm.productUpdateEvent.value = hpCartV2ItemWidgetConfig.product
                vm.checkoutStatusEvent.value = vm.getInteractor().buildCheckoutStatus(false, configList, vm.getInteractor().cartSummary)
            }
        }
    }
}
