package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartUpdateV2POJO
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.network.NetworkConstants

/**
 * A popup's CHECKOUT_DELIVERY_DETAILS action: the delivery details screen opens with the checkout
 * items and payment options held by the interactor, from "cart" with the primary and secondary
 * payment instruments (as [HPCartV3VM.proceedToCheckout] does when the server shows no popup).
 */
suspend fun handleDeliveryDetailsCallback(action: CTAAction, viewModel: HPCartV3VM) {
    JsonUtils.toJsonString(action.trackingParams)?.let { AnalyticsTracker.trackAction(it) }
    val interactor = viewModel.interactor
    val data = JsonUtils.toJsonMap(
        Pair("intent_checkout_response", (interactor.checkoutItemsOutput.data as? CheckoutItemsPOJO)?.response),
        Pair("intent_hp_payment_options", interactor.paymentOptions),
    )
    viewModel.navigationEvent.value = RedirectionController.RedirectionRequest(
        "CHECKOUT_DELIVERY_DETAILS",
        JsonUtils.toJsonString(data),
        arrayOf("cart", interactor.primaryPaymentInstrument, interactor.secondaryPaymentInstrument)
    )
}

/**
 * Empties the cart (the popup's DELETE_CART action): on success the cart is loaded again and the
 * answer's message shown; on failure its error. The loader the caller showed is hidden either way.
 */
suspend fun clearCart(viewModel: HPCartV3VM) {
    val response = viewModel.repository.getAs(
        NetworkConstants.Endpoints.CLEAR_CART,
        CartUpdateV2POJO::class.java,
        hashMapOf<String, Any?>("ClearCart" to true, "Source" to viewModel.interactor.pageSource)
    )
    viewModel.loadingEvent.value = false
    if (response.data != null) {
        viewModel.widgetConfigs.clear()
        viewModel.getCartItems()
        response.data?.response?.message?.let { viewModel.toastEvent.value = HPToastPOJO(it) }
    } else {
        response.error?.let { viewModel.errorEvent.value = it }
    }
}

/**
 * A sampling rail's offer tap: the popup at [endpoint] (relative to the base URL) is loaded and
 * shown; a failed request shows its toast, if it has one.
 */
suspend fun handleSamplingRailClicked(viewModel: HPCartV3VM, endpoint: String?) {
    viewModel.loadingEvent.value = true
    val response = viewModel.repository.doGetV2<PopupPOJO>(NetworkConstants.BASE_URL + endpoint)
    viewModel.loadingEvent.value = false
    if (!response.isSuccess) {
        response.error?.error?.toastData?.let { viewModel.toastEvent.value = it }
        return
    }
    response.data?.response?.let { PopupActionHandler.createPopupAction(it) }?.let {
        viewModel.popupEvent.value = it
    }
}
