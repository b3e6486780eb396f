/*
 * Draws each emitted dish insights state onto the fragment, rewriting the progress bar, toolbar
 * title, list and no-content view on every emission.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class DishInsightsStateCollector(
    private val fragment: DishInsightsFragment
) : FlowCollector<DishInsightsState> {
    override suspend fun emit(value: DishInsightsState) {
        fragment.binding?.progressBar?.visibility = if (value.isLoading) View.VISIBLE else View.GONE

        fragment.binding?.toolbarDishInsights?.title = value.pageTitle

        fragment.adapter.submitList(value.uiList)
        // A new retry listener is attached on every emission, and tapping retry reruns the fetch.
        fragment.binding?.ncv?.setStateData(value.ncv,
            DishInsightsRetryListener(
                fragment
            )
        )
    }

}
