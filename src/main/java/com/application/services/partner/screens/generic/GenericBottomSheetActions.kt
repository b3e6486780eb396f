/*
 * Click handler for GenericBottomSheet: an action labelled "dismiss" closes the sheet directly,
 * and every other action, including a null one, is passed to the shared ClickActionHandler logic.
 * That logic uses the view interaction listener, the screen tag and the response callback given to
 * the constructor.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction

class GenericBottomSheetActions(
    private val sheet: GenericBottomSheet,
    viewInteractionListener: ViewInteractionListener?,
    tag: String,
    handler: ClickActionHandler.ResponseCallback
) : ClickActionHandler(viewInteractionListener, sheet, tag, handler) {

    override fun handleClick(action: ClickAction?): Boolean {
        // dismissAllowingStateLoss still closes the sheet after its state has been saved;
        // returning true reports the click as handled.
        return if (action?.getLabel() == "dismiss") {
            sheet.dismissAllowingStateLoss()
            true
        } else {
            super.handleClick(action)
        }
    }
}
