/*
 * Renders each Resource state of the taxes rows into a TaxesFragment's views. On success the rows
 * go to the recycler view. Null or empty rows hide it and give the no-content view the view
 * model's pending query as header. An error shows the message in a toast. It then sets the
 * no-content view to a connection-error or general type, and its listener re-runs observation for
 * the selected tab.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast

class TaxesStateObserver(
    val fragment : TaxesFragment
) : Function1<Resource<List<ListItem>?>, Unit> {
    override operator fun invoke(resource: Resource<List<ListItem>?>) {
        // This runs for every status, so any non-loading status hides the progress view, including
        // statuses the when below ignores.
        fragment.binding?.progressView?.let { view ->
            view.visibility = if(resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        }

        when(resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.binding?.noContentView?.visibility = View.GONE
                var rows = resource.data
                // Treat an empty rows list as no data
                if(rows != null && rows.isEmpty()) rows = null
                // Update rv with rows if rows are not null
                if (rows != null) {
                    fragment.binding?.recyclerView?.visibility = View.VISIBLE
                    fragment.adapter?.submitList(rows)
                } else {
                    fragment.binding?.recyclerView?.visibility = View.GONE
                    fragment.binding?.noContentView?.let { ncv ->
                        // NoContentView takes no drawable here (the accounting_ncv image the rows
                        // asked for): the no-content type shows its own image.
                        ncv.updateContent(
                            viewType = 3,
                            pHeader = fragment.viewModel?.pendingQuery,
                        )
                    }
                }
            }
            // The toast is skipped when the fragment has no context, as when it is not attached.
            Resource.Status.ERROR -> {
                // Show error message in a toast
                fragment.context?.let { context ->
                    showToast(
                        com.application.services.partner.R.color.sushi_merchant_grey_800,
                        context,
                        resource.message
                    )
                }
                // Initialize no content view with corresponding exception
                fragment.binding?.noContentView?.let { ncv ->
                    val isConnectionError =
                        resource.throwable is NoConnectivityException
                    // Type 1 is used only for a NoConnectivityException. Any other or missing
                    // throwable gets type 2.
                    ncv.updateContent(
                        viewType = if (isConnectionError) 1 else 2,
                        pListener = TaxesTabSelectHandler(fragment)
                    )
                }
            }
            else -> {
            }
        }
    }
}
