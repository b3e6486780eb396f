package com.application.services.uikit.utils.recyclerview.data.list

/**
 * A row that belongs to a group of form rows (its [parentId]) and reports the values the form
 * submits for it.
 */
interface ListItemGroup {
    var parentId: String?

    /** The id of the group the row belongs to. */
    fun groupId(): String? = parentId

    /** The key/value pairs the row submits; none by default. */
    fun getMetaData(): List<Pair<String, String>> = emptyList()

    /** Extra pairs sent along with the metadata; none by default. */
    fun getExtras(): List<Pair<String, String>> = emptyList()
}
