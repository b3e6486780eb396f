/*
 * Handles pull-to-refresh on the customer issues screen and the "refresh" fragment result. A
 * successful refresh result reloads the complaints for one tab and updates the order item at the
 * given position.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomerIssuesResultListener(private val fragment: CustomerIssuesFragment) :
    FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A swipe refresh asks the fragment for a page refresh with a null argument.
     */
    override fun onRefresh() {
        fragment.handleRefreshPageAction(null)
    }

    override fun onFragmentResult(requestKey: String, bdl: Bundle) {
        // Bundle.getInt returns 0 when the key is absent, which differs from RESULT_OK, so results
        // without an operation_result are ignored.
        if (bdl.getInt("operation_result") == Activity.RESULT_OK) {
            when (requestKey) {
                "refresh" -> {
                    // The position defaults to 0 when the bundle lacks it.
                    val position = bdl.getInt("position")
                    val tabId = bdl.getString("tabId")
                    if (tabId != null) {
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            // The observer is tied to the view lifecycle, and each emission of the
                            // refreshed data calls getOrderItem with the saved position.
                            viewModel.refreshComplaints(tabId)
                                .observe(
                                    fragment.viewLifecycleOwner,
                                    Observer {
                                        fragment.viewModel?.getOrderItem(position, it)
                                    })
                        }
                    }
                    // The listener is removed after the first successful "refresh" result, even
                    // when tabId was missing, so later results on that key go unhandled.
                    fragment.activity?.supportFragmentManager?.clearFragmentResultListener("refresh")
                }
            }
        }
    }
}
