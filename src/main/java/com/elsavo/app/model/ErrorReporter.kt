/*
 * Holds one module-internal flag, enabled, which is fixed to true.
 */
package com.elsavo.app.model

class ErrorReporter {

    companion object {

        internal val enabled = true
    }
}
