package com.application.services.partner.menu.home.ui.fragment

internal class RestaurantMenuTaskRunnable(
    private val fragment: RestaurantMenuFragment,
    private val taskType: Int,
) : Runnable {
    override fun run() {
        // 0 refreshes the menu list, anything else opens the item details sheet
        when (taskType) {
            0 -> { fragment.mAdapter.notifyDataSetChanged() }
            else -> { MenuItemViewDetailsBottomSheetFragment().show(fragment.getChildFragmentManager(), MenuItemViewDetailsBottomSheetFragment::class.java.canonicalName) }
        }
    }
}
