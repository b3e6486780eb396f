package com.application.services.partner.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Expects a pair of category list and option list; both may be null.
 */
class FilterResultObserver(
    val fragment: FilterBottomSheetFragment
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {

    override fun invoke(pair: Pair<*, *>) {
        with(fragment) {
            val first = pair.first as List<FilterCategorySnippetType>?
            val second = pair.second as List<FilterOptionItemCompositeSnippet>?

            mItemAdapter.submitList(second)
            // The button state is updated after the option list is submitted so it follows the new
            // options.
            updateButtonsState()
            mCategoryAdapter.submitList(first)

            binding?.listContainer?.let {
                it.visibility = View.GONE
            }

            binding?.titleText?.visibility = View.VISIBLE
        }
    }
}
