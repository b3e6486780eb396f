package com.application.services.uikit.utils.recyclerview.data.list

/**
 * A form item identified by a key; the screen collects the user's input under it.
 */
interface KeyedListItem {
    val key: String?

    /**
     * The values the screen submits for this item, as key/value pairs; none by default.
     */
    fun getKeyValuePairs(): List<Pair<String, String>> = emptyList()

    /**
     * Whether the item's input may be submitted as it is; an item without its own rule always may.
     */
    fun isValid(): Boolean = true

    /** Whether the row reacts to taps; rows that do override this. */
    fun isTappable(): Boolean = false

    /** Whether the form needs a value for this item before it can be submitted. */
    val isMandatory: Boolean
        get() = false

    /** Whether the item takes part in a keyed selection (filter rows do). */
    val isKeyed: Boolean
        get() = false

    /** Whether the item is currently chosen. */
    val isChosen: Boolean
        get() = false

    /** The key/value pairs of the current selection; none by default. */
    fun getSelectionPairs(): List<Pair<String, String>> = emptyList()

    /** The selection as key/title pairs, for display; none by default. */
    fun getSelectionPairsWithTitle(): List<Pair<String, String>> = emptyList()
}
