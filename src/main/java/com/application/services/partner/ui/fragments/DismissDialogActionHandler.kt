/*
 * Extends the shared click handling so that a click action labelled "dismiss" closes the dialog
 * and is reported as handled by returning true; every other action, including a null one, goes to
 * ClickActionHandler.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.label

class DismissDialogActionHandler(
    val dialog: GenericDialog,
    listener: ViewInteractionListener?,
    pageId: String
) : ClickActionHandler(listener, dialog, pageId) {

    override fun handleClick(clickAction: ClickAction?): Boolean {
        return if (clickAction?.label == "dismiss") {
            dialog.dismiss()
            true
        } else {
            super.handleClick(clickAction)
        }
    }
}
