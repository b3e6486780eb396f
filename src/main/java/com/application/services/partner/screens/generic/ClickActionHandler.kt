/*
 * Routes a click action. An action labelled "replace_list" is passed to the view model as a
 * ReplaceListAction. Every other action, including null, goes to the fragment's interaction
 * handler.
 */
package com.application.services.partner.screens.generic

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.launch

internal class ClickActionHandler(private val fragment: GenericSnippetFragment) : (ClickAction?) -> Unit {
    override fun invoke(clickAction: ClickAction?) {
        if (clickAction?.getLabel() == "replace_list") {
            (clickAction.getData() as? ReplaceListAction).let {
                // launch returns at once, and the replacement runs later on the view model's
                // coroutine scope.
                fragment.viewModel.viewModelScope.launch { fragment.viewModel.handleReplaceListAction(it) }
            }
        } else {
            fragment.interactions.handleClick(clickAction)
        }
    }
}
