/*
 * Fills a rider row from the rider data and the view model: the status line, the map button's text
 * and clickability, and a second subtitle.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setTextOrHide

suspend fun bindRider(
    viewModel: OrderItemViewModel,
    rider: RiderRowData,
    binding: ItemViewRiderBinding
) {
    // The status text is stored on the view model before it is shown, so it stays available there
    // after binding.
    viewModel.cachedText = rider.buildStatusText()
    binding.subtitle1.text = viewModel.cachedText

    val riderArrivingTextSubtitle = viewModel.getRiderArrivingTextSubtitle()
    // When there is an arrival subtitle, it replaces the track-location text and the button is
    // forced visible. Otherwise bindTextView decides both the text and the visibility.
    if (riderArrivingTextSubtitle != null) {
        binding.goToMapButton.text = riderArrivingTextSubtitle
        binding.goToMapButton.visibility = View.VISIBLE
    } else {
        binding.goToMapButton.bindTextView(viewModel.buildTrackLocationText())
    }
    // Clickability is set apart from visibility, so the button can be visible but not clickable.
    binding.goToMapButton.isClickable = viewModel.shouldShowRiderLocation()

    binding.subtitle2.setTextOrHide(viewModel.loadSubtitle())
}
