/*
 * Renders each emitted chat list state onto the fragment: the list items, the loader and refresh
 * spinner, the toolbar title, an error toast and the empty-state view.
 */
package com.application.services.partner.epicentre.kamchat.domain

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class KamChatStateCollector<T>(private val fragment: KamChatListFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a KamChatListState makes this cast throw.
        val state = value as KamChatListState

        fragment.adapterLazy.submitList(state.uiList)
        // The binding can be null when there is no view, and each view write below is then
        // skipped. The adapter still receives the list.
        val binding = fragment.binding
        binding?.pbLoader?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding?.swipeRefresh?.isRefreshing = state.isLoading

        binding?.toolbar?.title = state.pageTitle
        // A null or blank title hides the toolbar. For example, a title of "  " sets it to GONE.
        binding?.toolbar?.visibility = if (!state.pageTitle.isNullOrBlank()) View.VISIBLE else View.GONE

        // showToast is called on every emission while the fragment has a context. When there is no
        // error, the message passed is null.
        fragment.context?.let { context ->
            showToast(
                R.color.sushi_merchant_grey_800,
                context,
                state.errorMessage?.getValue()
            )
        }

        binding?.noContentView?.setStateData(
            state.emptyStateConfig,
            FragmentRefreshAction(fragment)
        )
    }
}
