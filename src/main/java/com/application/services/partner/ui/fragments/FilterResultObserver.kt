/*
 * Applies a loaded filter result to FilterBottomSheetFragment. The first element of the pair is
 * taken as the category list and the second as the item list. Both go to their adapters, then the
 * empty state is hidden and the title is shown.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.Lambda

class FilterResultObserver(
    val fragment: FilterBottomSheetFragment
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {

    override fun invoke(pair: Pair<*, *>) {
        with(fragment) {
            val first = pair.first as List<FilterCategory>?
            val second = pair.second as List<ListItem>?

            mItemAdapter.submitList(second)
            updateButtonsState()
            mCategoryAdapter.submitList(first)

            binding?.emptyState?.let {
                it.visibility = View.GONE
            }

            binding?.titleText?.visibility = View.VISIBLE
        }
    }
}
