/*
 * Handles leaderboard click actions. The filter-bottom-sheet action stores its data, mapped by
 * category, on the view model, and every label, that one included, then goes to the base handler.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction

class LeaderboardRankingClickActionHandler(
    private val fragment: LeaderboardRankingFragment,
    viewInteractionListener: ViewInteractionListener?,
) : ClickActionHandler(viewInteractionListener, fragment, "epicentre_leaderboard_screen") {

    override fun handleClick(clickAction: ClickAction?): Boolean {
        when (clickAction?.getLabel()) {
            "open_filter_bottom_sheet" -> {
                fragment.viewModel.filterCategories = FilterCategoryMapper
                    .mapByCategory(clickAction?.getData() as? List<*>)
            }
        }

        return super.handleClick(clickAction)
    }

}
