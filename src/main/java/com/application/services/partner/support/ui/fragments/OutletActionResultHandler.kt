/*
 * Turns each Resource result from an outlet update request into screen changes on the given
 * fragment. The loading status shows the fragmentContainer overlay, and both success and error
 * hide it again. On success, a response labelled "next" moves screenState to the FSSAI step; any
 * other response shows its dialogData, with DialogActionHandler receiving the dialog's actions.
 * Errors show a toast with the result message instead.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.showLongToast

class OutletActionResultHandler(private val fragment: UpdateOutletNameLocationFragment) : (Resource<Any>) -> Unit {
    override fun invoke(result: Resource<Any>) {
        // Status ordinals: 0 = success, 1 = error, 2 = loading
        when (result.status.ordinal) {
            0 -> {
                // The cast is unchecked. When data is null, the label check fails and the else
                // branch finds no dialogData, so only the overlay is hidden.
                val model = result.data as GenericBaseResponse<ClickActionData>?
                if (model?.data?.getLabel() == "next") {
                    // OutletStateBinder keys its layout on this exact string.
                    fragment.viewModel.screenState.value = "upload_fssai_details"
                } else {
                    model?.dialogData?.showDialog(fragment.requireContext(), onAction = DialogActionHandler(model, fragment))
                }
                fragment.binding?.fragmentContainer?.visibility = View.GONE
            }

            1 -> {
                fragment.context?.showLongToast(result.message)
                fragment.binding?.fragmentContainer?.visibility = View.GONE
            }

            2 -> {
                fragment.binding?.fragmentContainer?.visibility = View.VISIBLE
            }
        }
    }
}
