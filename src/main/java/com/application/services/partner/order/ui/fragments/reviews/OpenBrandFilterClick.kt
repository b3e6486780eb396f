package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment

class OpenBrandFilterClick(private val fragment: ReviewsFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View): Unit =
        run {
            // The brand sheet is told apart by its screen id: the sheet hands "brand_filter" back to
            // ReviewsFragment.getApiCallAction / onFiltersApplied; nothing is preselected.
            FilterBottomSheetFragment
                .newInstance(
                    sourceScreen = "review_list",
                    screenId = "brand_filter",
                ).show(fragment.childFragmentManager, "FilterBottomSheetFragment")
        }
}
