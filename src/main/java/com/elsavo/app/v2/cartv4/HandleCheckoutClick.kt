package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The checkout request of the cart page: loads the checkout items of the cart and the payment
 * options of the outlet into the interactor, then lets the view model act on the result.
 */
suspend fun handleCheckoutClick(viewModel: HPCartV4VM) {
    loadCheckoutItems(viewModel)
    withContext(Dispatchers.Main) { viewModel.handleCheckoutResult() }
}

/** Loads the checkout items of the cart and the outlet's payment options into the interactor. */
internal suspend fun loadCheckoutItems(viewModel: HPCartV4VM) {
    val interactor = viewModel.interactor
    // PLACEHOLDER path and key: no checkout-items endpoint is named in the code.
    interactor.checkoutItemsOutput = viewModel.repository.getAs(
        "checkout-items",
        CheckoutItemsPOJO::class.java,
        hashMapOf<String, Any?>("Source" to interactor.cartSource)
    )
    val options = viewModel.repository.postAs(
        NetworkConstants.Endpoints.paymentOptionsUrl,
        HPPaymentOptionsPOJO::class.java,
        hashMapOf<String, Any?>("outletId" to BaseHPVM.getOutletId().toIntOrNull())
    )
    interactor.paymentOptions = options.data?.response
}
