/*
 * Synchronous reducer: returns the new state, or null to keep the current one.
 */
package com.application.services.partner.ui.redux

interface Reducer<T : State> {
    fun reduce(state: T, action: Action): T?
}
