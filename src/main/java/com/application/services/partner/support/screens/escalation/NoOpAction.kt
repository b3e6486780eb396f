/*
 * An empty zero-argument callback; NO_OP holds one shared instance.
 */
package com.application.services.partner.support.screens.escalation

class NoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val NO_OP = NoOpAction()
    }
}
