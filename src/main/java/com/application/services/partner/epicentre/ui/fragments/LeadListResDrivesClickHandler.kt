/*
 * Handles click actions on the res drives lead list screen, catching two labels before the shared
 * ClickActionHandler logic. A replace_list action is run by ReplaceListActionHandler2 in the view
 * model's scope and is reported as handled. An open_filter_bottom_sheet action first turns its
 * data into filter categories, then goes to the base handler like any other label.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.epicentre.ui.viewmodels.ReplaceListActionHandler2
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.launch

class LeadListResDrivesClickHandler(
    private val fragment: LeadListResDrivesFragment,
    viewInteractions: ViewInteractionListener?,
) : ClickActionHandler(viewInteractions, fragment, "leadlist_res_drives_screen", fragment) {
    override fun handleClick(action: ClickAction?): Boolean {
        when (action?.getLabel()) {
            "replace_list" -> {
                fragment.viewModel.viewModelScope.launch {
                    // A missing payload, or one of another type, reaches the handler as null.
                    ReplaceListActionHandler2(action?.getData() as? ReplaceListAction, fragment.viewModel).run()
                }
                // Returns before the replacement coroutine finishes; launch only schedules it.
                return true
            }

            "open_filter_bottom_sheet" -> {
                // The filter categories are set before the base handler runs so the filter sheet it
                // opens sees them.
                fragment.viewModel.filterCategories =
                    FilterCategoryMapper.mapByCategory((action?.getData() as? List<Nothing>))
                return super.handleClick(action)
            }
        }
        // Other labels, a null label and a null action all go to the base handler unchanged.
        return super.handleClick(action)
    }
}
