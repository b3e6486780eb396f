/*
 * Shows the attachment name on the new-support screen and toggles the name and its delete action
 * together. Both are visible only for non-blank text, so null or whitespace hides both. The
 * binding must be non-null when this runs.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class NewSupportAttachmentRunnable(
    private val fragment: NewSupportFragment,
    private val text: String?
) : Runnable {
    @Override
    override fun run() {
        fragment.binding!!.optionRaiseTicketAttachmentName.text = text
        val visible = !text.isNullOrBlank()
        fragment.binding!!.optionRaiseTicketAttachmentName.visibility = if (visible) View.VISIBLE else View.GONE
        fragment.binding!!.optionRaiseTicketAttachmentDeleteAction.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
