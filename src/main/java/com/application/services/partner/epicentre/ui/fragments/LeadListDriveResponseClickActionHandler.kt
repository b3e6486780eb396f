/*
 * Handles clicks on the lead list drive response input screen: replace_list actions go to the
 * fragment's view model, and all other labels fall back to the base ClickActionHandler.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel2
import com.application.services.partner.epicentre.ui.viewmodels.handleReplaceListAction
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.launch

class LeadListDriveResponseClickActionHandler(
    private val fragment: LeadListDriveResponseUserInputFragment,
    viewInteractionListener: ViewInteractionListener?
) : ClickActionHandler(viewInteractionListener, fragment,
    "leadlist_drive_response_user_input_screen", fragment) {
    override fun handleClick(clickAction: ClickAction?): Boolean {
        // A null clickAction gives a null label and so falls through to super.
        if (clickAction?.getLabel() == "replace_list") {
            val viewModel: LeadListViewModel2 = fragment.viewModel
            // If the data is not a ReplaceListAction, the safe cast yields null, and that null is
            // passed on.
            val replaceListAction = clickAction?.getData() as? ReplaceListAction
            viewModel.viewModelScope.launch { viewModel.handleReplaceListAction(replaceListAction) }
            // Returns true at once, before the launched coroutine has run, which marks the click
            // as handled.
            return true
        }
        return super.handleClick(clickAction)
    }
}
