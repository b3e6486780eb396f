package com.application.services.partner.ui.fragments.manageoutlet

import android.view.View

/**
 * Implemented by the parent fragment, which is notified when close is tapped.
 */
interface OffCompletionListener {
    fun onToggleRequested()

    /** The outlet was turned off from a page of the flow ([view] is the page's back button); the flow closes. */
    fun onDone(toggleType: Int, view: View?) = onToggleRequested()

    /** The turn-off flow finished (or its warning was dismissed); the flow closes. */
    fun onOffCompleted() = onToggleRequested()

    /** A page of the flow asked to close it (its schedule was saved); the flow closes. */
    fun onCloseRequested() = onToggleRequested()
}
