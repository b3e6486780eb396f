/*
 * Renders each LeaderboardRankingState into LeaderboardRankingFragment: adapter items, a one-time
 * scroll, the refresh spinner, the toolbar, an error toast and an optional bottom container built
 * from headerBottomContainer. Toolbar visibility comes from the fragment's arg_show_toolbar
 * argument, not from the state.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.LeaderboardRankingState
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector that renders LeaderboardRankingState into LeaderboardRankingFragment's views.
 */
class LeaderboardRankingStateCollector(
    private val leaderboardFragment: LeaderboardRankingFragment
) : FlowCollector<LeaderboardRankingState> {
    override suspend fun emit(value: LeaderboardRankingState) {
        val fragment = leaderboardFragment
        fragment.adapter.setItems(value.uiList)
        // The scroll runs as its own coroutine in the view lifecycle scope and reads binding again
        // when it runs, so it does nothing if the view is gone by then.
        value.scrollToPosition?.getContentIfNotHandled()?.let { position ->
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.binding?.rvLeaderboardRanking?.scrollToPosition(position)
            }
        }
        val binding = fragment.binding
        binding?.swipeRefresh?.isRefreshing = value.isLoading
        binding?.toolbar?.title = value.pageTitle
        // Missing arguments and a missing key both read as false, which hides the toolbar.
        binding?.toolbar?.visibility =
            if (fragment.arguments?.getBoolean("arg_show_toolbar") == true) View.VISIBLE else View.GONE
        fragment.context?.let {
            showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getContentIfNotHandled())
        }
        val header = value.headerBottomContainer
        // A null header hides the container, and the texts are bound only when both header and
        // binding exist.
        binding?.bottomContainer?.visibility = if (header != null) View.VISIBLE else View.GONE
        if (header != null && binding != null) {
            bindTextView(binding.bottomContainerTitle, header.title)
            bindTextView(
                binding.bottomContainerSubtitle,
                header.subtitle?.apply {
                    // apply sets layoutConfigData on the header's own subtitle object, so the
                    // state's data keeps this change after binding.
                    layoutConfigData = LayoutConfigData(
                        0, 0, 0, 0, R.dimen.sushi_spacing_micro, 0, 0, 0, 0, 0, null, null
                    )
                }
            )
            // copy leaves the state's rightButton untouched and binds a new object that carries
            // its own spacing dimension resources.
            bindTextView(
                binding.bottomContainerRightButton,
                header.rightButton?.copy(
                    layoutConfigData = LayoutConfigData(
                        0, 0,
                        R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro,
                        0, 0, null, null
                    )
                )
            )
        }
    }
}
