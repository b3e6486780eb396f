package com.application.services.partner.replacementoffer.track

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

/**
 * Handles dialog events for [ReplacementOfferTrackingFragment].
 *
 * Shows a dialog using [showDialog] with an action that reloads the data.
 */
class ReplacementOfferDialogHandler(private val fragment: ReplacementOfferTrackingFragment) :
    (DialogData?) -> Unit {
    /**
     * A null DialogData shows nothing; requireContext throws if the fragment is no longer
     * attached.
     */
    override fun invoke(data: DialogData?) {
        // The dialog action refetches tracking data so the screen reflects whatever the action
        // changed.
        data?.showDialog(context = fragment.requireContext(), onAction = { _, _ ->
            fragment.viewModel.getData()
        })
    }
}
