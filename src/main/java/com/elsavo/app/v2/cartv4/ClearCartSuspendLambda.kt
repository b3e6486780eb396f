/*
 * Clears the cart through the repository. On success it empties the cached widget configs, resets
 * checkout status and rebuilds discount and sampling state from the returned sections, then
 * refreshes the cart. On failure it publishes the error. On both paths the delete-cart flag ends
 * false.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartUpdateV2POJO
import com.elsavo.app.v2.utilities.extractWidgetConfigs

internal suspend fun HPCartV4VM.clearCart() {
        val response =
            repository.clearCart(interactor.cartSource, interactor.isCheckoutEnabled)
        if (response.data != null) {
            // Clear all cart data
            widgetConfigs.clear()
            widgetConfigsLiveData.value = extractWidgetConfigs(widgetConfigs)
            checkoutStatus.value = null
            // The cast needs the data to be a CartUpdateV2POJO; any other type throws
            // ClassCastException.
            val res = response.data as CartUpdateV2POJO
            val cartWidgets = interactor.getCartSections(res.response)
            // Discount and sampling values come from the post-clear sections, so each page field
            // becomes null when parsing yields nothing.
            val parseCartDiscount = interactor.parseCartDiscount(cartWidgets)
            homePageDiscount.value = parseCartDiscount?.homePage
            catalogPageDiscount.value = parseCartDiscount?.catalogPage
            postbackParams = parseCartDiscount?.postbackParams
            val samplingData = interactor.parseSamplingData(cartWidgets)
            homePageSampling.value = samplingData?.homePage
            catalogPageSampling.value = samplingData?.catalogPage
            discountInfo.value = null

            // Refresh cart
            resetAndRefreshCart()

            // Show the response message if present
            res.response?.message?.let { msg ->
                toastLiveData.value = HPToastPOJO(msg)
            }

            // Track clear cart event
            BaseHPVM.trackEvent("hp_cart_empty_cart_confirm_tap", null)
        } else {
            errorMessage.value = response.error
        }
        // This runs after either branch, so deleteCartEvent is reset whether the clear succeeded
        // or failed.
        deleteCartEvent.value = false
    }
