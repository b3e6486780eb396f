package com.application.services.partner.screens.valueselection

/**
 * Joins display strings in order; a missing (null) part adds nothing.
 */
object StringConcatUtils {
    @JvmStatic
    fun concatStrings(vararg parts: String?): String {
        val builder = StringBuilder()
        parts.forEach { part -> if (part != null) builder.append(part) }
        return builder.toString()
    }
}
