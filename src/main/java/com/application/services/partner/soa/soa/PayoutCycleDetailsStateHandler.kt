/*
 * Reacts to each status update of a payout report request on the payout cycle details fragment.
 * The loading overlay is shown only while the status is LOADING. An error shows the message as a
 * toast. A success reloads the details, shows any dialog the report carries, toasts the message
 * and tracks an analytics event.
 */
package com.application.services.partner.soa.soa

import android.content.Context
import android.view.View
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

class PayoutCycleDetailsStateHandler(
    private val payoutCycleDetailsFragment: PayoutCycleDetailsFragment
) : Function1<Resource<PayoutReport>, Unit> {
    override fun invoke(it: Resource<PayoutReport>) {
        // This runs for every status, so the overlay is also hidden on ERROR, SUCCESS and any
        // other status.
        payoutCycleDetailsFragment.binding?.loadingView?.visibility =
            if (it.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            // The safe call skips the toast when the fragment is no longer attached.
            Resource.Status2.ERROR -> payoutCycleDetailsFragment.context?.showToast(message = it.message)

            Resource.Status2.SUCCESS -> {
                payoutCycleDetailsFragment.loadPayoutCycleDetails()
                // requireContext below throws if the fragment has lost its context by the time a
                // success arrives.
                it.data?.let { data ->
                    data.dialogData?.let { dialogData ->
                        showDialog(
                            dialogData,
                            payoutCycleDetailsFragment.requireContext(),
                            payoutCycleDetailsFragment.activity as? DeepLinkHandler
                        )
                    }
                }
                payoutCycleDetailsFragment.context?.showShortToast(message = it.message)
                // The title and subtitle go into the event as null when the report or its dialog
                // is missing.
                AnalyticsEvent(
                    "download_statements_confirm",
                    arrayOf(
                        "payout_cycle_details",
                        PartnerSettings.resId,
                        it.data?.dialogData?.title,
                        it.data?.dialogData?.subTitle
                    )
                ).track()
            }

            else -> {}
        }
    }
}

/** Shows [dialogData] in [context]; its deeplinks go to [deepLinkHandler]. */
private fun showDialog(dialogData: DialogData, context: Context, deepLinkHandler: DeepLinkHandler?) =
    dialogData.showDialog(context, deepLinkHandler)
