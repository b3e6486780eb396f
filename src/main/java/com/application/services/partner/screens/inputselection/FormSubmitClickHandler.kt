/*
 * Catches click actions labelled "form_submit" on the input selection fragment and turns them into
 * an "api_call_on_tap" action that carries the inputs gathered by the view model's input use case.
 * Every other label goes on to ClickActionHandler.
 */
package com.application.services.partner.screens.inputselection

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickAction

class FormSubmitClickHandler(
    val fragment: InputSelectionFragment,
    listener: ViewInteractionListener?,
    pageId: String,
    callback: ClickActionHandler.ResponseCallback,
) : ClickActionHandler(
    host = listener,
    interactions = fragment,
    pageId = pageId,
    responseCallback = callback,
) {

    override fun handleClick(clickAction: ClickAction?): Boolean {
        // A null clickAction gives a null label, which doesn't equal "form_submit", so it falls
        // through to super.
        if (clickAction?.getLabel().equals("form_submit")) {
            fragment.viewModel.apply {
                val actionData = clickAction?.getData()
                if (actionData is ApiCallActionData) {
                    // The collected form inputs are sent along with the API call
                    actionData.addInputs(inputUseCase?.collectInputs() ?: emptyMap())
                    sendClickAction(ClickActionData("api_call_on_tap").apply {
                        this.data = actionData
                    })
                }
            }
            // Returns true even when the data isn't ApiCallActionData, and then no action is sent.
            return true
        }
        return super.handleClick(clickAction)
    }
}
