/*
 * Reacts to each resource emitted by a kitchen audit request. The progress loader follows the
 * loading state, success shows the dialog sent with the ticket response, and error shows a toast.
 * Dismissing the success dialog runs KitchenAuditRefreshAction, so the report reloads after each
 * successful ticket.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.showToast

class KitchenAuditStateObserver(
    private val fragment: KitchenAuditReportUpdateFragment
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // Visibility is set before the status switch, so the loader is updated for every status
        // and not only while loading.
        fragment.binding?.progressLoader?.visibility =
            if (ListUtils2.isLoading(resource)) View.VISIBLE else View.GONE
        when (resource.status) {
            // Data of another type, or without dialogData, shows no dialog, so no reload follows
            // either.
            Resource.Status.SUCCESS -> {
                // The ticket response's dialog (BaseResponse.dialogData) is shown, and the report
                // reloads once it is dismissed.
                (resource.data as? TicketResponse)?.dialogData?.let { dialogData ->
                    dialogData.showDialog(
                        fragment.requireContext(),
                        fragment.activity as? DeepLinkHandler,
                        onDismiss = KitchenAuditRefreshAction(fragment)
                    )
                }
            }

            // The toast needs a context; once the fragment is detached, the error message is
            // dropped.
            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                }
            }

            else -> {}
        }
    }
}
