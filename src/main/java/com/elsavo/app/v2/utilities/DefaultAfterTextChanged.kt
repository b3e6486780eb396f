/*
 * No-op default for addTextWatcher's afterTextChanged callback; ignores the text.
 */
package com.elsavo.app.v2.utilities

import android.text.Editable

object DefaultAfterTextChanged : (Editable) -> Unit {
    override fun invoke(editable: Editable) {
        // No-op
    }
}
