/*
 * Clicking clear drops the selected file in the sheet's view model and hides both the attachment
 * name and its delete control, blanking the name when it is a TextView.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.support.databinding.CheckoutFormBinding

class ClearAttachmentClickListener(
    private val sheet: RaiseTicketBottomSheet,
    private val binding: CheckoutFormBinding
) : (View, View) -> Unit {
    override fun invoke(clearButton: View, clickedView: View) {
        sheet.viewModel.clearSelectedFile()
        binding.raiseTicketAttachmentName.apply {
            visibility = View.INVISIBLE
            (this as? android.widget.TextView)?.text = ""
        }
        binding.raiseTicketAttachmentDeleteAction.visibility = View.INVISIBLE
    }
}
