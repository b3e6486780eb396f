package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment

class OpenBrandFilterClick(private val fragment: ReviewsFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View): Unit =
        run {
            // The calling tag is the companion's simple name, which the sheet can use to route its
            // result back; nothing is preselected.
            FilterBottomSheetFragment
                .newInstance(
                    callingFragmentTag = ReviewsFragment.Companion::class.java.simpleName,
                    preSelectedMenuItems = null,
                    filterType = "brand_filter",
                ).show(fragment.childFragmentManager, "FilterBottomSheetFragment")
        }
}
