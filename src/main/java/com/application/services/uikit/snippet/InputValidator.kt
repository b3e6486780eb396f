package com.application.services.uikit.snippet

import java.io.Serializable

/**
 * Checks the text of an input field. Text inputs carry their validator in a parcelled input
 * type, hence Serializable.
 */
interface InputValidator : Serializable {
    /**
     * The error text for an input that is not accepted, or null when it is.
     */
    fun convert(sequence: CharSequence?): String?
}
