/*
 * Applies a selected-file label to one of two screens, chosen by id: 0 means the raise-ticket
 * sheet's binding, any other id a RaiseSupportTicketFragment. Being a Runnable, it can be queued
 * to run later.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment

class RaiseTicketViewUpdater(
    private val id: Int,
    private val text: String?,
    private val views: Any?
) : Runnable {
    override fun run() {
        val text = this.text
        when(id) {
            0 -> { // Bottom Sheet
                // The cast throws ClassCastException if views does not match the id.
                val binding = views as CheckoutFormBinding
                binding.titleText.apply {
                    this.text = text
                    // INVISIBLE keeps the label's space on the sheet, whereas the other screen
                    // uses GONE to collapse it.
                    this.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                }
                // The delete action shows only while a file name is set.
                binding.raiseTicketAttachmentDeleteAction.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            }
            else -> { // raise ticket screen
                val fragment = views as RaiseSupportTicketFragment
                fragment.binding?.subtitleText?.apply {
                    this.text = text
                    this.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                // The icon follows the subtitle; with a destroyed fragment view the binding is
                // null and nothing changes.
                fragment.binding?.iconImage?.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
    }
}
