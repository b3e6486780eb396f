/*
 * Reflects a support feedback request in the detail fragment. The progress bar shows only while
 * loading. A success shows the response's dialog data, with actions routed to
 * SupportOptionDialogAction, and an error toasts the message.
 */
package com.application.services.partner.support.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.uikit.utils.showToast

internal class SupportOptionDetailStateObserver(
    private val fragment: SupportOptionDetailFragment,
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // This is set before the when, so every status, including ones the when ignores, updates
        // the bar.
        fragment.viewBinding?.progressBar?.isVisible = resource.status == Resource.Status.LOADING

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A null response or missing dialog data shows no dialog.
                val response = resource.data as SupportFeedbackResponse?
                response?.dialogData?.showDialog(
                    fragment.requireContext(),
                    null,
                    onAction = SupportOptionDialogAction(fragment)
                )
            }

            Resource.Status.ERROR -> {
                fragment.context?.showToast(
                    R.color.sushi_merchant_grey_800,
                    resource.message
                )
            }

            else -> {}
        }
    }
}
