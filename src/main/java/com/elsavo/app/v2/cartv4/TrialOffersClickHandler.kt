/*
 * Handles a tap on the bottom nudge's trial offers CTA by running its action as a search popup,
 * with a callback that refreshes the cart once that popup is closed.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.utilities.JsonUtils

class TrialOffersClickHandler(private val activity: HPCartActivityV4) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel

        // Safely navigate the nullable chain using a local variable
        val bottomSection = viewModel.pageState.bottomPageData
        // Returns without effect when the bottom section, nudge, CTA, action or action type is
        // null.
        val actionData = bottomSection?.nudgeInfoBottom?.cta?.action ?: return
        val actionType = actionData.actionType ?: return

        bottomSection.nudgeInfoBottom?.let { nudge ->
            if (nudge.isDismissable == true) {
                // A dismissable nudge also clears the cart update event before the action runs.
                viewModel.cartUpdatedEvent.value = null
            }
        }

        val callback = SimilarProductsCallback(viewModel)
        viewModel.handleCtaAction(
            actionData,
            JsonUtils.getMapFromPairs(
                "searchQueryPopup" to true,
                "headerText" to "Trial offers",
                "source" to "MODAL_CART_TRIAL_OFFERS",
                "analyticsSource" to "trial_products",
                "callback" to callback
            )
        )
    }
}
