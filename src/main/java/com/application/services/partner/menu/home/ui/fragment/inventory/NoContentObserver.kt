/*
 * Passes empty- or error-state data to the no-content view. Non-null data also hides the tab and
 * content views.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentObserver(
    private val fragment: InventoryViewFragment
) : (NoContentViewStateData?) -> Unit {
    override fun invoke(stateData: NoContentViewStateData?) {
        stateData?.run {
            fragment.binding?.run {
                tabView.visibility = View.GONE
                contentView.visibility = View.GONE
            }
        }
        // Runs even for null state data. The attached RetryAction reloads the inventory when it is
        // invoked.
        fragment.binding?.noContentView?.setStateData(stateData, RetryAction(fragment))
    }
}
