/*
 * Handles taps on the rows of a SettlementsFragment list. A UTRSettlement with action type 1 asks
 * the fragment to download its invoice. Any other UTRSettlement opens a TransactionsFragment for
 * that UTR and sends an analytics event. Other item types, and item changes, are ignored.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.soa.data.UTRSettlement
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SettlementsItemClickListener(
    private val fragment: SettlementsFragment
) : ItemActionListener {

    /**
     * Item changes need no handling; only clicks act.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is UTRSettlement -> {
                // download invoice
                if (item.actionType == 1) {
                    // Passes the row's UTR id and billing reference id so the fragment can request
                    // the download.
                    fragment.requestDownload(
                        item.utrId,
                        item.billingReferenceId,
                    )
                } else {
                    // The transactions screen opens only when the host is a BaseActivity;
                    // otherwise nothing opens, but the event below is still sent. Each date falls
                    // back from the view model's chosen range to the selected statement's current
                    // month. For example, a blank startDate uses currentMonthStartDate.
                    fragment.activity?.let { context ->
                        (context as? BaseActivity)?.showFragment(
                            TransactionsFragment.newInstance(
                                true,
                                item.utrId,
                                (fragment.viewModel?.startDate?.takeIf { it.isNotBlank() }
                                    ?: fragment.viewModel?.selectedStatement?.currentMonthStartDate),
                                (fragment.viewModel?.endDate?.takeIf { it.isNotBlank() }
                                    ?: fragment.viewModel?.selectedStatement?.currentMonthEndDate),
                                item.billingReferenceId,
                                item.date
                            )
                        )
                    }
                    // The event carries the screen name, the stored resId and the tapped UTR id.
                    AnalyticsEvent(
                        "settlement_detail_tap",
                        arrayOf("settlements", AppPreferences2.resId, item.utrId)
                    ).send()
                }
            }
        }
    }
}
