package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentFilterBottomSheetBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/** The filter sheet's empty/error view. */
val FragmentFilterBottomSheetBinding.emptyState: NoContentView?
    get() = root.findViewById(R.id.emptyState)

/** The sheet's title. */
val FragmentFilterBottomSheetBinding.titleText: View?
    get() = root.findViewById(R.id.tvTitle)

/** The adapter of the sheet's filter values (the right-hand list). */
val FilterBottomSheetFragment.filtersAdapter: ListAdapter
    get() = mItemAdapter

/**
 * Loads the sheet's filters through [action]; the values reach [adapter] through the view model's
 * filterData, which the sheet's item adapter observes.
 */
suspend fun FilterBottomSheetFragment.fetchFilterData(action: ApiCallActionData, adapter: ListAdapter) {
    viewModel.fetchData(action, this)
}
