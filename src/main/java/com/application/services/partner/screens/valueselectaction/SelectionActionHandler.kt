/*
 * Intercepts the form_submit click action for the selection sheet and passes every other action to
 * the base ClickActionHandler. For form_submit, it adds the view model's current selectedValues as
 * inputs to the action's ApiCallActionData. It then wraps that data in a new "api_call_on_tap"
 * action and sends it through the view model.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.data
import com.application.services.uikit.utils.label

class SelectionActionHandler(
    private val sheet: SelectionActionBottomSheet,
    interactionListener: ViewInteractionListener?,
    dialogHost: DialogHost?,
    pageId: String?,
    responseCallback: ClickActionHandler.ResponseCallback?
) :
    ClickActionHandler(interactionListener, dialogHost, pageId, responseCallback) {
    /**
     * form_submit returns true even when the view model is missing or the data is not
     * ApiCallActionData. In that case nothing is sent, but the sheet still treats the click as
     * handled and stays open.
     */
    override fun handleClick(action: ClickAction?): Boolean {
        return when {
            action?.label == "form_submit" -> {
                sheet.run {
                    this.viewModel?.let { viewModel ->
                        (action?.data as? ApiCallActionData)?.let { apiCallData ->
                            apiCallData.addInputs(viewModel.selectedValues)
                            viewModel.sendClickAction(
                                ClickActionData("api_call_on_tap").apply {
                                    this.data = apiCallData
                                })
                        }
                    }
                    true
                }


            }

            else -> {
                super.handleClick(action)
            }
        }
    }
}
