/*
 * Sends an empty ticket-success result to the parent fragment manager, then triggers back
 * navigation to leave the screen.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle

class RaiseTicketSuccessCoroutine(private val fragment: RaiseSupportTicketFragment) {

    fun execute() {
        fragment.parentFragmentManager.setFragmentResult(
            "result_raise_ticket_success", Bundle()
        )

        fragment.activity?.onBackPressed()
    }
}
