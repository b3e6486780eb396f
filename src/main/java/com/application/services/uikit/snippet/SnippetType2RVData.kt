/*
 * Describes a list row with an icon, a title, a subtitle and a link text.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SnippetType2RVData(
    val icon: String?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val deeplinkText: CharSequence?
) : ListItem {
    /**
     * Uses the title, else the subtitle; if both are null, the id is the string "null".
     */
    fun getId() = (title ?: subtitle).toString()

    /** A row without a link text. */
    constructor(icon: String?, title: CharSequence?, subtitle: CharSequence?) : this(icon, title, subtitle, null)
}
