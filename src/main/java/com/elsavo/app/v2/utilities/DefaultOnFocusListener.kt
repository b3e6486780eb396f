/*
 * No-op default for addTextWatcher's onFocus callback; does nothing when invoked.
 */
package com.elsavo.app.v2.utilities

object DefaultOnFocusListener : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
