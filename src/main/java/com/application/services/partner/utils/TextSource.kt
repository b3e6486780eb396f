package com.application.services.partner.utils

/**
 * Implemented by anything that exposes display text.
 */
interface TextSource {
    val text: String
}
