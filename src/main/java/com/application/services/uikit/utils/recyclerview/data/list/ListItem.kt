package com.application.services.uikit.utils.recyclerview.data.list

/**
 * Base type of every item shown by the kit's adapters. An adapter finds the renderer of an item by
 * its class. The keys and texts below serve diffing and display; each falls back to the item's
 * hash code (or an empty text) unless the item overrides it.
 */
interface ListItem {

    fun getStableId(): String = hashCode().toString()

    fun getItemId(): String = hashCode().toString()

    fun getUniqueId(): String = hashCode().toString()

    fun key(): String = hashCode().toString()

    fun getDiffKey(): String = hashCode().toString()

    fun getItemKey(): String = hashCode().toString()

    fun getStableKey(): String = hashCode().toString()

    fun getDisplayText(): String = ""

    fun getTitleText(): String = ""

    fun listKey(): String = hashCode().toString()

    /**
     * A title that names the item, for items that have one; the unique id otherwise.
     */
    val displayTitle: String
        get() = getUniqueId()
}
