/*
 * Applies OrderListingVM events to HPOrderListingFragment by kind. Kind 0 sets the toolbar title
 * and back-button visibility from ToolbarInfo. Kind 1 resets the endless scroll listener. Any
 * other kind passes a possibly null HPError to handleError.
 */
package com.elsavo.app.v2.orderlising

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.v2.utilities.HPError

class ToolbarObserver(
    val fragment: HPOrderListingFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                data as OrderListingInteractor.ToolbarInfo
                val tPToolbarView = fragment.binding.toolbarView
                tPToolbarView.setTitle(data.title)
                tPToolbarView.getBackImageView().visibility = ViewUtils2.toVisibility(data.showBackButton)
            }

            // The loading value itself is ignored, so every emission resets the listener's loading
            // state.
            1 -> {
                (fragment.scrollListener as EndlessScrollListener).resetLoading()
            }

            else -> {
                val result = data as HPError?
                fragment.handleError(result)
            }
        }
    }
}
