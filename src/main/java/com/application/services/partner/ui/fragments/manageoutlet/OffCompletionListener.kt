package com.application.services.partner.ui.fragments.manageoutlet

/**
 * Implemented by the parent fragment, which is notified when close is tapped.
 */
interface OffCompletionListener {
    fun onToggleRequested()
}
