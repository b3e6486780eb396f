/*
 * Observer that drives the menu screen from a Resource status. The progress bar is visible only
 * while the status is LOADING. An ERROR shows its message as a short toast, and a SUCCESS triggers
 * a new menu fetch. Any other status only hides the progress bar.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.showShortToast

class MenuStateObserver(private val fragment: RestaurantMenuFragment) : (Resource<Any>) -> Unit {

    override fun invoke(p1: Resource<Any>) {
        fragment.binding.apply {
            menuProgressBar.visibility =
                if (p1.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

            when (p1.status) {
                Resource.Status2.ERROR ->
                    fragment.context?.let {
                        // The toast is skipped when the fragment has no context.
                        showShortToast(it, p1.message)
                    }

                Resource.Status2.SUCCESS -> {
                    // Refetches with AUTO_REFRESH and the order type mapped from the shared view
                    // model's orderTypeName. If viewModel is null, no argument is evaluated, so
                    // requireContext cannot throw here.
                    fragment.viewModel?.fetchRestaurantMenu(
                        fragment.requireContext(),
                        LoadState.AUTO_REFRESH,
                        fragment.viewModel?.getOrderType(fragment.sharedViewModel?.orderTypeName)
                    )
                }

                else -> {}
            }
        }
    }
}
