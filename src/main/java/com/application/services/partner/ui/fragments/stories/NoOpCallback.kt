package com.application.services.partner.ui.fragments.stories

/**
 * A second no-argument callback that does nothing when invoked.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
