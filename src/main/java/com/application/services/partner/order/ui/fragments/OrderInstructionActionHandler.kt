/*
 * Catches clicks labelled form_submit in the order instruction bottom sheet and turns them into an
 * api_call_on_tap action sent through the sheet's view model. Every other click goes to the
 * ClickActionHandler base, which is registered under the order_instruction_bottom_sheet key.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.data

class OrderInstructionActionHandler(
    private val sheet: OrderInstructionBottomSheet,
    viewInteractions: ViewInteractionListener?,
    host: DialogHost?,
    visibilityListener: ControllerVisibilityListener
) : ClickActionHandler(
    viewInteractions,
    host,
    "order_instruction_bottom_sheet",
    visibilityListener
) {
    override fun handleClick(
        action: ClickAction?
    ): Boolean {
        if (action?.label == "form_submit") {
            val viewModel = sheet.viewModel
            // A form_submit click counts as handled even when its data is not ApiCallActionData,
            // and in that case nothing is sent.
            val apiCall = action.data as? ApiCallActionData
            if (apiCall != null) {
                // Form inputs are copied from the view model's snippetsById into the api call
                // before it is wrapped and sent.
                apiCall.addInputs(viewModel.snippetsById)
                val clickActionData = ClickActionData("api_call_on_tap")
                clickActionData.actionData = apiCall
                viewModel.sendClickAction(clickActionData)
            }
            return true
        } else {
            return super.handleClick(action)
        }
    }
}
