/*
 * Applies each reviews resource to the screen, using the view model's load state to choose between
 * the swipe refresh indicator and the adapter's load-more footer. A paging block runs first, only
 * in LOAD_MORE. The general status block then runs for every load state, so while paging it acts
 * on the same resource a second time.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.order.databinding.FragmentReviewsBinding
import com.application.services.partner.order.ui.fragments.OrderPrinter
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter.LoadMoreState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded

class ReviewsStateObserver(private val binding: FragmentReviewsBinding, private val fragment: ReviewsFragment) : Function1<Resource<List<ListItem>>, Unit> {
    override fun invoke(resource: Resource<List<ListItem>>) {

        // For example, NORMAL with LOADING shows the spinner, while LOAD_MORE with LOADING hides
        // it and the footer shows STARTED instead. A null view model counts as not paging.
        binding.swipeRefreshLayout.isRefreshing =
            fragment.viewModel?.loadState != LoadState.LOAD_MORE && resource.status === Resource.Status.LOADING

        // While paging, only the load-more footer reflects the request state.
        if (fragment.viewModel?.loadState == LoadState.LOAD_MORE) {
            when (resource?.status) {
                Resource.Status.LOADING -> {
                    ListAdapter.setLoadMoreState(fragment.adapter, LoadMoreState.STARTED)
                }
                // Paging success and error both end the footer and submit whatever data came back;
                // on success the message toast shows only while the fragment has a context, and errors toast below.
                Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                    ListAdapter.setLoadMoreState(fragment.adapter, LoadMoreState.FINISHED)
                    fragment.adapter.submitList(resource.data)

                    if (resource.status != Resource.Status.ERROR) fragment.context?.let { showShortToast(it, resource.message) }
                }
                else -> {}
            }
        }

        when (resource?.status) {
            Resource.Status.SUCCESS -> {

                ListAdapter.setLoadMoreState(fragment.adapter, LoadMoreState.FINISHED)
                // Success closes the footer and posts OrderPrinter with the resource to the
                // fragment's view queue. Nothing is posted when the view is gone.
                fragment.view?.post(OrderPrinter(4, fragment, resource))
            }
            Resource.Status.ERROR -> {
                // Falls back to the generic string when the error carries no message.
                showToastIfAdded(fragment,
                    resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                ListAdapter.setLoadMoreState(fragment.adapter, LoadMoreState.FINISHED)
                fragment.adapter.submitList(resource.data)
            }
            // A missing status marks the footer as failed and clears the list.
            null -> {
                ListAdapter.setLoadMoreState(fragment.adapter, LoadMoreState.ERROR)
                fragment.adapter.submitList(null)
            }
            else -> {}
        }

    }

    }
