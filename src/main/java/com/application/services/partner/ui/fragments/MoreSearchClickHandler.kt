/*
 * Opens help-centre search from the More screen. It looks up feature navigation for
 * zmfeaturesupport through the view model's feature manager, then builds a
 * HelpCentreSearchFragment with a localized hint and the more_screen source. It shows that page in
 * the activity and logs a search_bar_tapped event.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import kotlin.jvm.internal.Lambda
import com.google.android.play.core.appupdate.featureNavigation

class MoreSearchClickHandler(val fragment: MoreFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        val navigation = OrderingStateAndCurlRecorder.featureNavigation(fragment.viewModel.featureManager, "zmfeaturesupport")

        // If the navigation or the created page is null, the tap does nothing and no event is
        // logged.
        if (navigation != null) {
            val hint = AppContextHolder.mContext.getString(R.string.search_by_topic)

            val page = navigation.createFragment("HelpCentreSearchFragment", bundleOf("arg_hint" to hint, "source" to "more_screen"))

            if (page != null) {
                fragment.showFragmentInActivity(page)
                AnalyticsEvent("search_bar_tapped", arrayOf("more_screen", PartnerSettings.getResId())).track()
            }
        }
    }
}
