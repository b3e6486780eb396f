package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle

/**
 * Runs when the submit result dialog is closed: publishes the "meeting_form_submitted"
 * result and pops this fragment if its activity is still alive.
 */
class SubmitFormCloser(private val fragment: AddMeetingFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // The result is published before the pop so the parent's listener receives it even
            // when the pop is skipped.
            parentFragmentManager.setFragmentResult(
                "meeting_form_submitted",
                Bundle()
            )
            // Popping is skipped when there is no activity or it is finishing; the result is still
            // published first in both cases.
            if(activity?.isFinishing == false){
                parentFragmentManager.popBackStack()
            }
        }
    }
}
