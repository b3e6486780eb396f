package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.utilities.JsonUtils

class TrialOffersClickAction(
    private val activity: HPCartActivityV3
) : () -> Unit {
    /**
     * Acts only when the interactor's nudge has a CTA action with a type; otherwise the click does
     * nothing.
     */
    override fun invoke() {
        with(activity) {
            val vm = viewModel
            vm.getInteractor().nudge?.cta?.action?.takeIf { it.actionType != null }?.let { action ->
                val nudge = vm.getInteractor().nudge
                if (nudge != null) {
                    // Only a dismissable nudge clears the cart items loading state before the
                    // action opens.
                    if (nudge.isDismissable == true) {
                        vm.cartItemsLoadingEvent.value = null
                    }
                }

                // The listener lets the opened product list report choices back to this view
                // model.
                val params = JsonUtils.toHashMap(
                    "searchQueryPopup" to true,
                    "headerText" to "Trial offers",
                    "source" to "MODAL_CART_TRIAL_OFFERS",
                    "analyticsSource" to "trial_products",
                    "callback" to SimilarProductsListener(vm)
                )

                vm.handleCtaAction(action, params)
            }
        }
    }

}
