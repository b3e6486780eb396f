package com.application.services.partner.utils

import com.google.gson.JsonParser

/**
 * Helpers for JSON kept as text in the preferences.
 */
object JsonTextUtils {

    /**
     * The JSON to parse from a stored text: a text saved as a JSON string (quoted, with escaped
     * quotes inside) is unwrapped to the JSON it holds; any other text is returned trimmed.
     */
    fun prepareJson(text: String?): String {
        val trimmed = text?.trim().orEmpty()
        if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return runCatching { JsonParser.parseString(trimmed).asString }.getOrDefault(trimmed)
        }
        return trimmed
    }
}
