/*
 * A two-view click callback that asks OrderTourFragment's view model to start the order tour.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View

/**
 * Starts the order tour on click.
 */
class OrderTourFirstClickHandler(
    private val fragment: OrderTourFragment,
) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        fragment.viewModel.startOrderTour()
    }
}
