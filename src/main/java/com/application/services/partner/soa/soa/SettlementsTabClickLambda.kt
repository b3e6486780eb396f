/*
 * Reapplies the filter of whichever settlements cycle tab is selected when a tab is clicked; the
 * clicked index itself is never read.
 */
package com.application.services.partner.soa.soa

class SettlementsTabClickLambda(
    private val fragment: SettlementsFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The first branch whose isSelected is true wins. A null binding, or no selected tab,
        // falls back to the current cycle. The custom range gets empty dates when they are null.
        when (true) {
            fragment.binding?.currentCycleTab?.isSelected -> fragment.applyCurrentCycleFilter()
            fragment.binding?.previousCycleTab?.isSelected ->
                fragment.applyPreviousCycleFilter()
            fragment.binding?.customDateTab?.isSelected ->
                fragment.applyCustomDateFilter(
                    fragment.viewModel?.startDate.orEmpty(),
                    fragment.viewModel?.endDate.orEmpty()
                )
            else -> fragment.applyCurrentCycleFilter()
        }
    }


}
