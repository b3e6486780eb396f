/*
 * Applies a FiltersConfig to the reviews fragment's filter controls, and can be passed wherever a
 * (FiltersConfig) -> Unit is expected. Each call reads the fragment's current binding, so no view
 * changes if it is null.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.FiltersConfig
import com.application.services.uikit.utils.AppContextHolder

class ReviewsStatsBinder(private val fragment: ReviewsFragment) : (FiltersConfig) -> Unit {
    override fun invoke(config: FiltersConfig) = with(config) {
        val binding = fragment.binding
        // The label is set only for a positive day count; for example, 7 fills the plural string
        // with 7 as both quantity and argument, while 0 or null keeps the old text.
        this.dateFilterConfig?.lastDaysForDateFilter?.takeIf { value -> value > 0 }?.let { value ->
            binding?.btnSelectDate?.text =
                AppContextHolder.mContext.resources.getQuantityString(R.plurals.last_n_days, value, value)
        }
        // The clear button is hidden only when both the date filter and the filter group are
        // hidden.
        binding?.clearFilter?.visibility = if (dateFilterConfig?.showDateFilter == true || filterVisible == true) View.VISIBLE else View.GONE
        binding?.btnSelectDate?.visibility = if (dateFilterConfig?.showDateFilter == true) View.VISIBLE else View.GONE
        binding?.filterGroup?.visibility = if (filterVisible == true) View.VISIBLE else View.GONE
    }
}
