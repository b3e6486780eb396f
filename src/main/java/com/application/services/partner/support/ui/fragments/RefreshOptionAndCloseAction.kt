/*
 * Wraps a no-argument callback that has the held fragment run refreshOptionAndClose within its
 * companion's scope.
 */
package com.application.services.partner.support.ui.fragments


private class RefreshOptionAndCloseAction(private val receiver: SupportOptionDetailFragment) :
    Function0<Unit> {
    override fun invoke(): Unit =
        with(SupportOptionDetailFragment.Companion) {
            receiver.refreshOptionAndClose()
        }
}
