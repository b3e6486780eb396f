package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDriveResponseViewModel
import com.application.services.partner.epicentre.ui.viewmodels.ReplaceListActionHandler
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
    override fun onClick(clickAction: ClickAction?): Boolean {
        // Only "replace_list" is handled here; every other type, including a null action, falls
        // through to the base handler.
        if (clickAction?.type == "replace_list") {
            val viewModel: LeadListDriveResponseViewModel = fragment.getViewModel()
            // A payload of another type becomes null and is still passed to the handler.
            val replaceListAction = clickAction?.data as? ReplaceListAction
            viewModel.viewModelScope.launch(
                block = ReplaceListActionHandler(replaceListAction, viewModel, null)
            )
            // Returning true tells the caller the click was consumed before the launched work
            // finishes.
            return true
        }
        return super.onClick(clickAction)
    }
}
