package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse

/**
 * If the updated-promos response carries a dialog, show it.
 * If it returns status "success", reload the list.
 */
class ActionResultObserver(
    private val offersFragment: TrackOffersFragment,
) : (UpdatedPromosResponse?) -> Unit {
    override fun invoke(data: UpdatedPromosResponse?) {
        // The dialog is shown regardless of status, so a failure can still display one.
        data?.data?.dialog?.let { dialog ->
            dialog.showDialog(offersFragment.requireContext())
        }

        // A null response or any other status leaves the list untouched.
        if (data?.status == "success") {
            offersFragment.refreshOffers()
        }
    }
}
