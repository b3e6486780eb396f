/*
 * Opens the reviews filter bottom sheet on tap. It builds the sheet's title, button text and
 * filter list from string resources and the view model's current filter data. It then shows
 * FilterSelectorBottomSheet with a clear button and no count, and sends an analytics event.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.FilterScreenData
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder

class OpenReviewsFilterClick(private val fragment: ReviewsFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View): Unit =
        run {
            val filterScreenData =
                FilterScreenData(
                    pageTitle = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.filter_reviews),
                    btnText = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.okay),
                    filters = fragment.viewModel?.filterRVDataLiveData?.value ?: emptyList(),
                )
            FilterSelectorBottomSheet
                .newInstance(
                    data = filterScreenData,
                    showClearButton = true,
                    showCount = false,
                    clearText = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.clear),
                ).show(fragment.childFragmentManager, "FilterSelectorBottomSheet")
            AnalyticsEvent(
                "reviews_filter_menu_tapped",
                arrayOf(PartnerSettings.resId),
            ).send()
        }
}
