/*
 * Handles lead-list click actions before the shared handler. A list replacement runs in the view
 * model's scope and is consumed here. A filter-bottom-sheet action first stores the mapped filter
 * categories on the view model and then still reaches the base handler, as do all other labels.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.ui.viewmodels.runHandleReplaceListAction
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class LeadListClickActionHandler(
    private val fragment: LeadListFragment,
    viewInteractionListener: ViewInteractionListener?,
) : ClickActionHandler(
    host = viewInteractionListener,
    interactions = fragment,
    pageId = "leadlist_homepage",
    responseCallback = fragment
) {

    override fun handleClick(clickAction: ClickAction?): Boolean {
        when (clickAction?.getLabel()) {
            "replace_list" -> {
                val viewModel = fragment.viewModel
                // If the data is not a ReplaceListAction, the view model receives null.
                val replaceListAction = clickAction?.getData() as? ReplaceListAction
                viewModel.viewModelScope.launch {
                    viewModel.runHandleReplaceListAction(
                        action = replaceListAction
                    )
                }
                // Returning true keeps this action away from the base handler.
                return true
            }
            "open_filter_bottom_sheet" -> {
                // Non-list data reaches the mapper as null.
                fragment.viewModel.filterCategories = FilterCategoryMapper
                    .mapByCategory(clickAction?.getData() as? List<*>)
            }
        }

        return super.handleClick(clickAction)
    }

}
