/*
 * Handles taps on the payout screen's primary bottom button. The payout download starts only when
 * that button's click action is labelled "download". Blank from and to dates are sent as null, and
 * each state the returned LiveData emits goes to a PayoutCycleDetailsStateHandler. A click
 * analytics event with the fragment's dates, cycle type and transaction type follows.
 */
package com.application.services.partner.soa.soa

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.soa.data.BottomActionButtonData
import com.application.services.partner.utils.PartnerSettings

class DownloadClickHandler(
    val fragment: PayoutCycleDetailsFragment,
    val data: BottomActionButtonData?
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // A null data, button or click action fails this check, so nothing is downloaded or
        // logged.
        if (data?.config?.clickAction?.label == "download") {
            fragment.viewModel?.let { viewModel ->
                val fromDate = viewModel.fromDate?.takeIf { fromDate -> fromDate.isNotBlank() }
                val toDate = viewModel.toDate?.takeIf { toDate -> toDate.isNotBlank() }

                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                viewModel.downloadSOAPayoutCoroutine(fromDate, toDate).observe(
                    fragment.viewLifecycleOwner,
                    Observer(PayoutCycleDetailsStateHandler(fragment))
                )
            }
            // Sent whenever the label matched, even if the view model was null and no download
            // started.
            AnalyticsEvent(
                "click_action",
                arrayOf(
                    "download_payout_action_btn_tap",
                    PartnerSettings.getResId(),
                    "download_payout_screen",
                    fragment.startDate,
                    fragment.endDate,
                    fragment.payoutCycleType,
                    fragment.transactionType
                ),
                isClickEvent = true
            ).send()
        }
    }
}

/** The button the handler is attached to: the primary (download) button's config. */
private val BottomActionButtonData.config
    get() = primaryBtn
