/*
 * Wraps a callback as a function object that calls it unchanged.
 */
package com.application.services.partner.ui.fragments.stories

class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
