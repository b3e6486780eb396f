/*
 * Rebuilds the out-of-stock sheet's list from a toggle value, but only while the view model's
 * query value is "manage_item_stock"; other values or a missing adapter leave the list as it is.
 */
package com.application.services.partner.menu.home.ui.fragment

class StockToggleObserver(private val fragment: MarkOOSBottomSheetFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val actionType = fragment.getViewModel().queryLiveDataView.value as String?
        if (actionType == "manage_item_stock") {
            val adapter = fragment.adapter
            if (adapter != null) {
                adapter.submitList(fragment.getViewModel().buildDisplayItems(value))
            }
        }
    }
}
