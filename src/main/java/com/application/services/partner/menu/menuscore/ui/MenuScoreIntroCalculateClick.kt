/*
 * A click handler, shaped as a two-View function, opens MenuScoreCalculationFragment and then
 * sends a calculate-tap analytics event. It passes on the intro view model's current details
 * response and marks the intro screen as the source. The event is tagged with the fragment's
 * sourceScreen and the resId. Both View arguments are ignored.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class MenuScoreIntroCalculateClick(val fragment: MenuScoreIntroFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, it: View) {
        // The response is read at tap time, so the next screen gets whatever the view model holds
        // at that moment.
        val currentResponse = fragment.viewModel.menuScoreDetailsResponse
        val nextFragment = MenuScoreCalculationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_menu_score_detail_response", currentResponse)
                putString("arg_source_screen", "menu_score_intro_screen")
            }
        }
        fragment.showFragmentInActivity(nextFragment)
        AnalyticsEvent(
            "menu_score_intro_calculate_score_tap",
            arrayOf(fragment.sourceScreen, PartnerSettings.resId)
        ).send()
    }
}
