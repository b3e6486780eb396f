/*
 * Supplies a string on demand through getText.
 */
package com.application.services.partner.utils

interface TextProvider {
    fun getText(): String
}
