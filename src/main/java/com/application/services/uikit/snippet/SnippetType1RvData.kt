/*
 * List item holding an icon-font string, a title and a subtitle.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SnippetType1RvData(
    val parsedIconFont: String?,
    val title: CharSequence?,
    val subtitle: CharSequence?
): ListItem {
    /**
     * Uses the title, or the subtitle when the title is null. If both are null, the id is the
     * string "null".
     */
    val id: String
        get() = (title ?: subtitle).toString()

    override fun toString(): String =
        "SnippetType1RVData(parsedIconFont=$parsedIconFont, title=$title, subtitle=$subtitle)"
}
