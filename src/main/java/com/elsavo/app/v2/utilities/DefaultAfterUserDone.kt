/*
 * No-op default for addTextWatcher's afterUserDone callback; ignores the text.
 */
package com.elsavo.app.v2.utilities

import android.text.Editable

object DefaultAfterUserDone : (Editable) -> Unit {
    override fun invoke(editable: Editable) {
        // No-op
    }
}
