package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View

/**
 * A tap on the page's error overlay (the "try again" no-content view) loads the page again, with
 * the full loading state.
 */
internal fun onOverlayDataClick(viewModel: PaymentsOptionsViewModelImpl, view: View?) {
    viewModel.fetchPageData(false)
}
