/*
 * Renders each restaurant status state on the screen in full: loader, empty state, header, footer,
 * error toast and list.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.order.viewmodels.ResStatusState
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class ResStatusStateCollector(private val fragment: ResStatusFragment) : FlowCollector<ResStatusState> {
    override suspend fun emit(value: ResStatusState) {
        // Each emission sets every part again instead of applying only a change, so the screen
        // always matches the latest state.
        val state = value
        fragment.binding?.loaderView?.isVisible = state.isLoading
        fragment.binding?.noContentView?.setStateData(
            state.ncv,
            ResStatusRetryAction(fragment)
        )
        (fragment.binding?.headerContainer as? HeaderContainer)?.render(
            state.header,
            fragment
        )
        (fragment.binding?.footerContainer as? FooterContainer)?.bind(
            state.footer,
            fragment
        )
        // The toast is attempted on every emission while the fragment has a context, using the
        // state's error message value.
        fragment.context?.let { it1 ->
            showToast(
                R.color.sushi_merchant_grey_800,
                it1,
                state.errorMessage?.getValue()
            )
        }
        // The list adapter gets the new list last, after the other views are set.
        fragment.listAdapter.submitList(state.uiList)
    }
}
