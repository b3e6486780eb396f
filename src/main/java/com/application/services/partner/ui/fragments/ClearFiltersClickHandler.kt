/*
 * Clears every selected filter item across the view model's categories, reapplies filters and
 * sends a filter_clear_tap analytics event, all inside the view lifecycle scope. When that
 * coroutine ends, the completion callback refreshes the buttons and both adapters and may dismiss
 * the sheet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.utils.AppPreferences2
import kotlinx.coroutines.launch

class ClearFiltersClickHandler(private val fragment: FilterBottomSheetFragment) : (View, View) -> Unit {
    override fun invoke(a: View, b: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Becomes true if any FilterTypeItem was selected before clearing, and is then passed
            // to applyFilters. Items of other types fail the safe cast and are skipped.
            var flag = false
            for (list in fragment.viewModel.itemsByCategory.values) {
                for (obj in list) {
                    val filterTypeItem = obj as? FilterTypeItem
                    if (filterTypeItem != null) {
                        flag = flag || filterTypeItem.isSelected
                        filterTypeItem.isSelected = false
                    }
                }
            }

            fragment.applyFilters(flag)
            AnalyticsEvent("filter_clear_tap", *arrayOf(fragment.viewModel.screenName, AppPreferences2.resId)).send()

        }.invokeOnCompletion {
            fragment.updateButtonsState()
            fragment.mItemAdapter.notifyDataSetChanged()
            fragment.mCategoryAdapter.notifyDataSetChanged()

            val args = fragment.arguments
            // A missing bundle or key reads as false, so the sheet stays open.
            if (args != null && args.getBoolean("arg_dismiss_on_clear")) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
