/*
 * Renders each state of the invoice list LiveData on the invoices fragment. The progress bar shows
 * only while loading. Success shows the rows, or the empty-state view with the view model's
 * statementId as its message when there are none. Error shows a toast and an error view whose
 * retry calls observeInvoices again.
 */
package com.application.services.partner.soa.soa

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class InvoicesResultHandler(private val fragment: InvoicesFragment) :
  Function1<Resource<List<ListItem>>, Unit> {
  override fun invoke(it: Resource<List<ListItem>>) {
    // Set for every status, so success and error also hide the progress bar.
    fragment.binding?.progress?.isVisible = it.status == Status.LOADING
    when (it.status) {
      Status.SUCCESS -> {
        // Hiding the empty or error view first keeps it from staying on screen after an earlier
        // empty result or error.
        fragment.binding?.ncv?.isVisible = false
        val invoiceList = it.data
        if (!invoiceList.isNullOrEmpty()) {
          fragment.binding?.recyclerView?.isVisible = true
          fragment.adapter?.submitList(invoiceList)
        } else {
          // No invoices (or no data at all): show the empty-state view
          fragment.binding?.recyclerView?.isVisible = false
          fragment.binding?.ncv?.updateContent(
            3,
            message = fragment.viewModel?.statementId,
            imageRes = com.application.services.partner.zmfeaturesoa.R.drawable.accounting_ncv
          )
        }
      }

      Status.ERROR -> {
        fragment.context?.let { context ->
          ViewUtils.showToast(R.color.sushi_merchant_grey_800, context, it.message)
        }
        fragment.binding?.recyclerView?.isVisible = false
        // A NoConnectivityException selects view type 1 and any other error selects type 2; either
        // retry subscribes to the invoice data again.
        fragment.binding?.ncv?.updateContent(
          viewType = if (it.error is NoConnectivityException)
            1 else 2,
          pListener = fun() {
            fragment.observeInvoices()
          }
        )
      }

      else -> Unit
    }
  }
}
