package com.application.services.partner.support.ui.fragments

import kotlin.jvm.internal.FunctionReference

/**
 * Wraps the fragment's refreshOptionAndClose so it can be handed over as a plain no-argument
 * function.
 */
internal class SupportOptionRefreshReference(receiver: SupportOptionDetailFragment) :
    FunctionReference(0, receiver, SupportOptionDetailFragment::class.java, "refreshOptionAndClose", "refreshOptionAndClose()V", 0),
    () -> Unit {
    override fun invoke() {
        (this.receiver as SupportOptionDetailFragment).refreshOptionAndClose()
    }
}
