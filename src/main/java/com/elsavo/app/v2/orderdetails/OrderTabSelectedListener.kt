/*
 * Reacts to tab changes on the order details screen. On selection it restyles the tab's custom
 * view, stores the position on the interactor, and restarts the bottom-CTA update coroutine for
 * that tab. On unselection it only restyles.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.elsavo.app.v2.beans.ToolbarData
import kotlinx.coroutines.launch

class OrderTabSelectedListener(
    private val fragment: HPOrderDetailsFragment, private val toolbarData: ToolbarData?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The !! throws if a tab was added without a custom view.
        fragment.updateTabView(true, tab.customView!!, toolbarData)

        val viewModel = fragment.viewModel
        val position = tab.position
        (viewModel.getInteractor() as HPOrderDetailsInteractor).tabIndex = position
        viewModel.apply {
            // The previous job is cancelled first, so when tabs are switched quickly only the
            // latest tab's CTA update keeps running.
            secondaryJob?.cancel()
            secondaryJob = viewModelScope.launch(dispatcher) {
                updateBottomCTAsCoroutine(this@apply, position)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.updateTabView(false, tab.customView!!, toolbarData)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Keep empty
    }
}
