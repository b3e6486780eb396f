/*
 * Clears the shown attachment on a click by hiding and emptying the file name label and hiding its
 * delete control.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class ClearAttachmentClickHandler(private val fragment: NewSupportFragment) : Function2<View, View?, Unit> {
    override fun invoke(view: View, clickView: View?) {
        // The !! throws if the view binding is already gone.
        val binding = fragment.binding!!
        binding.optionRaiseTicketAttachmentName.visibility = View.GONE
        binding.optionRaiseTicketAttachmentName.text = ""
        binding.optionRaiseTicketAttachmentDeleteAction.visibility = View.GONE
    }
}
