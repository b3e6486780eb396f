package com.application.services.partner.ui.fragments.stories

/**
 * Callback object that does nothing, for places that require one.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
