package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.RecentBuysPOJO
import com.elsavo.network.NetworkConstants

/*
 * The steps of the V3 cart load that run beside the cart items ([loadCartItems]); each keeps what
 * it loads for the cart's widgets, and a failed step leaves the cart without that part.
 */

/**
 * The cart page's details: what its checkout step reads ([loadCheckoutDetails]) and its
 * communications (the site-wide message), kept on the interactor.
 */
internal suspend fun loadCartDetails(viewModel: HPCartV3VM) {
    loadCheckoutDetails(viewModel, null)
    viewModel.getInteractor().communications =
        viewModel.getRepository().getCommunications("cart").data?.response
}

/**
 * The checkout items of the cart (PLACEHOLDER path "checkout-items", as the V4 cart asks for them;
 * with the [paymentOptions] chosen on the payment details sheet, when there are some) and the
 * outlet's payment options, kept on the interactor for the checkout step.
 */
internal suspend fun loadCheckoutDetails(viewModel: HPCartV3VM, paymentOptions: String?) {
    val interactor = viewModel.getInteractor()
    val params = hashMapOf<String, Any?>("Source" to interactor.pageSource)
    if (paymentOptions != null) params["PaymentOptions"] = paymentOptions
    interactor.checkoutItemsOutput =
        viewModel.getRepository().getAs("checkout-items", CheckoutItemsPOJO::class.java, params)
    interactor.paymentOptions = viewModel.getRepository().postAs(
        NetworkConstants.Endpoints.paymentOptionsUrl,
        HPPaymentOptionsPOJO::class.java,
        hashMapOf<String, Any?>("outletId" to BaseHPVM.getOutletId().toIntOrNull())
    ).data?.response
}

/** The product rails under the cart (PLACEHOLDER path "cart-rails"), kept on the interactor. */
internal suspend fun loadOfferRails(viewModel: HPCartV3VM) {
    viewModel.getInteractor().rails =
        viewModel.getRepository().getAs("cart-rails", RecentBuysPOJO::class.java).data?.response?.rails
}

/** The cart's offer and sampling pages (the cart discount), as the view model's page streams. */
internal suspend fun loadSamplingRails(viewModel: HPCartV3VM) {
    val discount = viewModel.getRepository()
        .getAs(NetworkConstants.Endpoints.CART_DISCOUNT, CartDiscountPOJO::class.java)
        .data?.response?.cartDiscount ?: return
    viewModel.cartDiscountHomePage.value = discount.homePage
    viewModel.cartDiscountCatalogPage.value = discount.catalogPage
}
