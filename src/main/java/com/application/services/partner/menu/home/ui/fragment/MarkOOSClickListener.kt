/*
 * Handles a click that steps back through the out-of-stock sheet's screens, which are chosen by
 * the string in the view model's query LiveData: each press moves one screen back or closes the
 * sheet.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class MarkOOSClickListener(private val goToPage: MarkOOSBottomSheetFragment) :
    Lambda<Unit>(2), (View, View) -> Unit {
    override fun invoke(view: View, view2: View) {
        with(goToPage) {
            val query = viewModel.queryLiveDataView.value
            if (query == "mark_item_oos") {
                // Items whose properties list is non-empty go to the stock screen; an empty or
                // null list goes straight to item detail.
                viewModel.queryLiveData.value =
                    viewModel.menuResponse?.itemDetails?.properties?.let {
                        if (it.isNotEmpty()) {
                            "manage_item_stock"
                        } else {
                            "item_detail"
                        }
                    } ?: "item_detail"
            } else if (query == "manage_item_stock") {
                // Leaving manage stock clears the button state of its selection before returning to
                // item detail.
                viewModel.emitFlags()
                viewModel.queryLiveData.value = "item_detail"
            } else {
                dismissAllowingStateLoss()
            }
        }
    }
}
