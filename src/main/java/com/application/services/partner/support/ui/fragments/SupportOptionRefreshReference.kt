/*
 * A function object that makes the detail fragment refresh its option and close when it is
 * invoked.
 */
package com.application.services.partner.support.ui.fragments

internal class SupportOptionRefreshReference(private val receiver: SupportOptionDetailFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.refreshOptionAndClose()
    }
}
