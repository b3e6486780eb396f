package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction

/**
 * Click handler for LeadListDetailsFragment; stores the filters of a filter bottom sheet
 * action in the view model before handling it.
 */
class LeadListDetailsClickHandler(
    private val leadListDetailsFragment: LeadListDetailsFragment,
    interactions: ViewInteractionListener?
) : ClickActionHandler((interactions), (leadListDetailsFragment), ("leadlist_details_homepage"), (leadListDetailsFragment)) {
    /**
     * Filter data is captured into the view model before the base handling runs, so whatever opens
     * the bottom sheet already sees the current filters.
     */
    override fun handleClick(clickAction: ClickAction?): Boolean {
        if (clickAction?.getLabel() == "open_filter_bottom_sheet") {
            val viewModel = leadListDetailsFragment.viewModel
            // Data that is not a list maps as no filters
            val filterMap = FilterCategoryMapper.mapByCategory(clickAction?.getData() as? List<*>)
            viewModel.filterMap = filterMap
        }
        // Always delegates, so filter actions still get the base handling and the return value
        // comes from it.
        return super.handleClick(clickAction)
    }
}
