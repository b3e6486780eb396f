package com.application.services.partner.ui.fragments

/**
 * Actions raised by a rating sheet to its host.
 */
interface RatingSheetCallbacks {
    fun onRetry()
    fun onCancel2()
    fun onSubmit()

    /** The NPS sheet was dismissed (NPSFragment.dismissNps); hosts that care override it. */
    fun onNpsDismissed() {}
}
