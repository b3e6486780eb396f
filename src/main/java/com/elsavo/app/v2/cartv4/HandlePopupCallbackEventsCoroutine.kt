package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * A popup's CHECKOUT_DELIVERY_DETAILS action: the checkout items of the cart and the payment
 * options are loaded again, and the delivery details screen opens with them (as the checkout
 * step does when the server shows no popup), from "cart" with the selected and saved payment
 * instruments.
 */
internal fun HandlePopupCallbackEventsCoroutine(
    action: CTAAction,
    viewModel: HPCartV4VM
): suspend CoroutineScope.() -> Unit = {
    JsonUtils.toJsonString(action.trackingParams)?.let { AnalyticsTracker.trackAction(it) }
    loadCheckoutItems(viewModel)
    val interactor = viewModel.interactor
    val json = JsonUtils.pairsToJson(
        arrayOf(
            Pair("intent_checkout_response", interactor.checkoutItemsOutput.data?.response),
            Pair("intent_hp_payment_options", interactor.paymentOptions),
        )
    )
    viewModel.navigationLiveData.value = RedirectionController.RedirectionRequest(
        "CHECKOUT_DELIVERY_DETAILS",
        JsonUtils.toJsonString(json),
        arrayOf("cart", interactor.selectedPaymentInstrument, interactor.savedPaymentInstrument),
    )
}
