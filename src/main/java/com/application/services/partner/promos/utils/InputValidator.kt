/*
 * Checks text input; implementations return null when accepted, otherwise a message string.
 */
package com.application.services.partner.promos.utils

interface InputValidator {
    fun validate(input:String?):String?
}
