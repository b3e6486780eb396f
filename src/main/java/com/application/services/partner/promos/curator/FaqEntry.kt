package com.application.services.partner.promos.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One question of the campaign FAQ and its answer; the answer shows while the entry is expanded
 * (a null state counts as collapsed).
 */
data class FaqEntry(
    val question: String?,
    val answer: String?,
    var expanded: Boolean? = false
) : ListItem {
    /** The expanded state, as the FAQ row reads it. */
    val isExpanded: Boolean?
        get() = expanded
}
