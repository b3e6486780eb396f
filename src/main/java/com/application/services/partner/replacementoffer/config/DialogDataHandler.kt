/*
 * Shows the dialog described by non-null dialog data and, once it is dismissed, reports success to
 * the parent fragment manager and returns to the tracking screen.
 */
package com.application.services.partner.replacementoffer.config

import android.os.Bundle
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

class DialogDataHandler(private val fragment: ReplacementOfferConfigFragment) : (DialogData?) -> Unit {
    override fun invoke(dialogData: DialogData?) {
        dialogData?.showDialog(
            context = fragment.requireContext(),
            onDismiss = {
                if (fragment.activity?.isFinishing == false) {
                    fragment.parentFragmentManager.setFragmentResult(
                        "replacement_offer_create_success",
                        Bundle()
                    )
                    fragment.parentFragmentManager.popBackStackImmediate(
                        "ReplacementOfferTrackingFragment",
                        0
                    )
                }
            }
        )
    }
}
