/*
 * Renders an invoice resource into the fragment's views. The progress view shows only while
 * loading, success fills the list or shows the no-content view, and error shows a toast plus a
 * no-content view whose retry reloads the selected tab. Every view access goes through the
 * nullable binding, so nothing happens when the view is gone.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.zmfeaturesoa.R as SoaR
import com.application.services.uikit.utils.showToast

class InvoicesStateObserver(private val fragment: InvoicesFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(p1: Resource<*>): Unit {
        fragment.binding?.progressView?.visibility = if (p1.status == Status.LOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val context = fragment.context
        when (p1.status) {
            Status.SUCCESS -> {
                fragment.binding?.noContentView?.visibility = View.GONE
                // An empty list becomes null here, so an empty success takes the no-content
                // branch, the same as null data.
                val data = (p1.data as List<com.application.services.uikit.utils.recyclerview.data.list.ListItem>?)?.takeIf {
                    it.isNotEmpty()
                }
                if (data != null) {
                    fragment.binding?.recyclerView?.visibility = View.VISIBLE
                    fragment.adapter?.submitList(data)
                } else {
                    fragment.binding?.recyclerView?.visibility = View.GONE
                    // updateContent gets 3, the statement id and the accounting image when there
                    // is nothing to list.
                    fragment.binding?.noContentView?.updateContent(
                        3,
                        fragment.viewModel?.statementId,
                        imageRes = SoaR.drawable.accounting_ncv
                    )
                }
            }

            Status.ERROR -> {
                // No toast is shown when the fragment has no context.
                context?.let { showToast(R.color.sushi_merchant_grey_800, it, p1.message) }
                fragment.binding?.recyclerView?.visibility = View.GONE
                // 1 is passed for a NoConnectivityException and 2 for any other error, and retry
                // goes to the handler for the selected tab.
                fragment.binding?.noContentView?.updateContent(
                    if (p1.throwable is NoConnectivityException) 1 else 2,
                    retryCallback = InvoiceTabPositionHandler(fragment)
                )
            }

            else -> {}
        }
        return Unit
    }
}
