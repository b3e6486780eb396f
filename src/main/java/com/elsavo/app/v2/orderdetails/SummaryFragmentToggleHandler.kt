/*
 * Applies an expand or collapse flag to the summary fragment through launchWhenCreated, once its
 * lifecycle reaches at least CREATED.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.lifecycleScope

class SummaryFragmentToggleHandler(val fragment: HPOrderDetailsSummaryFragment): (Boolean) -> Unit {
    override fun invoke(summaryExpanded: Boolean) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.toggleSummary(summaryExpanded)
        }
    }
}
