/*
 * No-op default for addTextWatcher's afterTextChangedDelay callback; ignores the text.
 */
package com.elsavo.app.v2.utilities

import android.text.Editable

object DefaultAfterTextChangedDelay : (Editable) -> Unit {
    override fun invoke(editable: Editable) {
        // No-op
    }
}
