/*
 * Reacts to a checkout view status change by choosing one of three paths in the cart activity's
 * view model. If the page has cart issues, it opens the cart-error screen. If the checkout CTA's
 * action type is ADD_PHONE_NUMBER, it redirects to that action. Otherwise it marks checkout in
 * progress and runs handleCheckoutClick on the IO dispatcher. A status equal to the view's current
 * one is ignored, and every other status ends with the checkout-tap tracking event.
 */
package com.elsavo.app.v2.cartv4

import androidx.lifecycle.viewModelScope
import com.elsavo.app.databinding.CartFragmentBinding
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

class CheckoutStatusObserver(
    private val binding: CartFragmentBinding,
    private val activity: HPCartActivityV4,
) :
    Function1<HPCartCheckoutView.Status, Unit> {
    override fun invoke(it: HPCartCheckoutView.Status) {
        // The incoming status is only compared with the current one and not otherwise read, so any
        // status that differs starts the flow below.
        if (binding.checkoutView.currentStatus == it) return
        with(activity.viewModel) {
            val hasAlternateProductSuggestions =
                !pageState.cartIssues.isNullOrEmpty()

            // Cart issues take priority: they are sent to the error screen under
            // intent_error_products, and the proceed-tap event is tracked without starting
            // checkout.
            if (hasAlternateProductSuggestions) {
                redirectionLiveData.value =
                    RedirectionController.RedirectionRequest(
                        "CART_ERROR",
                        actionData = JsonUtils.toJsonString(
                            JsonUtils.buildParams(
                                "intent_error_products" to pageState.cartIssues,
                                "intent_product_source_key" to "MODAL_CART",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART",
                                "isOpeningCartPageError" to true

                            )
                        ),
                        arrayOf<Any>("cart"),
                    )
                trackEvent("hp_cart_proceed_tap", null)
            } else {
                val u1 =
                    (interactor.checkoutCta?.action?.actionType)
                // A null CTA, action or action type falls through to the normal checkout path.
                if (u1 == "ADD_PHONE_NUMBER") {
                    redirectionLiveData.value =
                        RedirectionController.RedirectionRequest(
                            u1,
                            JsonUtils.toJsonString(interactor.checkoutCta?.action?.actionData),
                            arrayOf(),
                            JsonUtils.toJsonString(interactor.checkoutCta?.action?.trackingParams)
                        )
                } else {
                    // IN_PROGRESS is posted on the caller's thread before handleCheckoutClick is
                    // launched on ioDispatcher within viewModelScope.
                    checkoutStatusLiveData.value = HPCartCheckoutView.Status.IN_PROGRESS()
                    viewModelScope.launch(ioDispatcher) {
                        handleCheckoutClick(
                            this@with
                        )
                    }
                    trackEvent("hp_cart_proceed_tap", null)
                }
            }
            trackEventWithParams("hp_cart_checkout_tap", "cart_screen")
        }
    }
}
