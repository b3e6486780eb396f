/*
 * Packs the fragment's refreshOptionAndClose call as a Function0, run in the companion scope each
 * time it is invoked.
 */
package com.application.services.partner.support.ui.fragments


private class RefreshOptionAndCloseHandler(private val receiver: SupportOptionDetailFragment) :
    Function0<Unit> {
    override fun invoke(): Unit =
        with(SupportOptionDetailFragment.Companion) {
            receiver.refreshOptionAndClose()
        }
}
