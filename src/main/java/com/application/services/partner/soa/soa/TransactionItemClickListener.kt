/*
 * Reacts to taps on transaction rows. On tab 1 it only logs an expense-detail analytics event. On
 * other tabs it opens the order detail screen in a BaseActivity host and logs an order-detail
 * event. Both events carry a source label, the resId from PartnerSettings and the order id.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.data.SoaTransaction
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TransactionItemClickListener(private val fragment: TransactionsFragment) :
    ItemActionListener {

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Items that are not transactions, including null, are ignored.
        if (item !is SoaTransaction) {
            return
        }
        // Tab 1 shows expenses
        if (fragment.tabIndex == 1) {
            AnalyticsEvent(
                "transactions_expense_detail_tap",
                arrayOf(
                    "settlements".takeIf {
                        // The label is settlements only when hasMore is true, and statements
                        // otherwise, including when the view model is null.
                        fragment.viewModel?.hasMore == true
                    } ?: "statements",
                    PartnerSettings.resId,
                    item.orderId
                )
            ).send()
        } else {
            fragment.activity?.let {
                // Hosts other than BaseActivity get no navigation, but the analytics event below
                // is still sent.
                if (it is BaseActivity) {
                    // A null order id is passed as an empty string.
                    val oDetailFragment = OrderDetailFragment.newInstance(
                        item.orderId.orEmpty(), source = "settlement",
                        orderDetail = item.orderDetail,
                        billingDate = item.billingDate
                    )
                    BaseActivity.showFragment(it, oDetailFragment)
                }
            }
            AnalyticsEvent(
                "transactions_order_detail_tap",
                arrayOf(
                    "settlements".takeIf {
                        fragment.viewModel?.hasMore == true
                    } ?: "statements",
                    PartnerSettings.resId,
                    item.orderId
                )
            ).send()
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, type: String?) {
    }

}
