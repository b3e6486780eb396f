/*
 * Retry handler for the no-content view that ignores the state data passed in and reruns the dish
 * insights fetch.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class DishInsightsRetryListener(
    private val fragment: DishInsightsFragment
) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(it: NoContentViewStateData) {
        fragment.viewModel.getDishInsights()
    }
}
