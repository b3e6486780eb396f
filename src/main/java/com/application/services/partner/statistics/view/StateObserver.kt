/*
 * Observes a Resource stream for the delivered orders details screen (kind 0) or the reporting
 * screen (any other kind). The swipe refresh spinner follows LOADING, and an ERROR shows the
 * resource message as a toast. On success, the first screen posts an ItemChangedRunnable to its
 * view, while the reporting screen submits its list and sticky header directly.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast
import lorvabex.fragment.ReportingFragment

class StateObserver(private val fragment: BaseFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.fragment as DeliveredOrdersDetailsFragment
                val data = (o as Resource<*>)
                fragment.binding?.swipeRefreshLayout?.isRefreshing = (data.status == Resource.Status2.LOADING)
                if (data.status == Resource.Status2.SUCCESS) {
                    // Posting defers the item updates to the view's message queue, and nothing is
                    // posted when the fragment has no view.
                    fragment.view?.post(
                        ItemChangedRunnable(
                            viewModelData = data,
                            fragment = fragment
                        )
                    )
                }
                if (data.status == Resource.Status2.ERROR) {
                    fragment.context?.let { context ->
                        showToast(R.color.sushi_merchant_grey_800, context, data.message)
                    }
                }
            }

            else -> {
                val fragment = this.fragment as ReportingFragment
                val data = (o as Resource<*>)
                fragment.binding?.swipeRefresh?.isRefreshing = data.status == Resource.Status2.LOADING
                when (data.status) {
                    Resource.Status2.SUCCESS -> {
                        fragment.adapter?.submitList(data.data as List<ListItem>?)
                        val stateViewModel = fragment.viewModel
                        fragment.setupStickyHeader(header = stateViewModel?.reportingTabData?.stickyHeader)
                        // The full refresh after submitList redraws every row, including rows
                        // whose identity did not change.
                        fragment.adapter?.notifyDataSetChanged()
                    }

                    Resource.Status2.ERROR -> {
                        // On error the list is cleared, so old rows do not stay on screen beside
                        // the toast.
                        fragment.adapter?.submitList(null)
                        fragment.context?.let { context ->
                            showToast(R.color.sushi_merchant_grey_800, context, data.message)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
