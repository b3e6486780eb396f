package com.application.services.partner.ads.view

import androidx.lifecycle.Observer
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.customviews.ncv.NoContentView

// Kind 0 observes the error state of the billing screen, any other kind observes dialogs to show.
class AdsBillingObserver(val fragment: AdsCreateBillingFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes through as a null code to the no-content view.
                val num = value as Int?
                val noContentView = fragment.binding?.noContentView as NoContentView?
                noContentView?.updateContent(num, onRetryClick = AdsBillingRetryListener(fragment))
            }
            else -> {
                val dialogData = value as DialogData
                // Each dialog is shown only once
                if (!dialogData.isConsumed) {
                    // Marked consumed before showing, so a re-delivery of the same value during or
                    // after the show does not open it twice.
                    dialogData.markConsumed()
                    val requireContext = fragment.requireContext()
                    dialogData.showDialog(requireContext, fragment)
                }
            }
        }
    }
}
