package com.application.services.partner.utils

/**
 * Implemented by anything that exposes display text.
 */
interface TextSource {
    val text: String

    /** The id of this source among the others searched together; its text unless it has an id. */
    fun idString(): String = text
}
