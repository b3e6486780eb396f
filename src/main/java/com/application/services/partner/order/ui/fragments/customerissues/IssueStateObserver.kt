/*
 * Drives the fragment's refresh spinner from one issue's load state and, on success, reloads that
 * list entry. LOADING turns the spinner on, and ERROR shows the message as a short toast and turns
 * it off. SUCCESS starts ComplaintItemLoader for the stored index in the view lifecycle scope, so
 * the load is cancelled if the view is destroyed.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class IssueStateObserver(
    private val fragment: CustomerIssuesFragment,
    private val index: Int,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                fragment.binding?.refreshLayout?.isRefreshing = true
            }
            Resource.Status.ERROR -> {
                fragment.context?.showShortToast(resource.message)

                fragment.binding?.refreshLayout?.isRefreshing = false
            }
            Resource.Status.SUCCESS -> {
                // SUCCESS assumes data is an OrderItem; any other type throws ClassCastException
                // here.
                val item = resource.data as OrderItem
                // The list is read now, before the coroutine runs, and is passed to the loader.
                val currentList = fragment.mAdapter.currentList
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    ComplaintItemLoader(
                        item = item,
                        fragment = fragment,
                        position = index,
                        items = currentList
                    ).load()
                }

                // Turned off straight away, without waiting for the launched load to finish.
                fragment.binding?.refreshLayout?.isRefreshing = false
            }
        }
    }
}
