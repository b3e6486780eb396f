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

    /** The key/value pairs the form shows for this item (the offer forms' summaries); none by default. */
    fun getDisplayPairs(): List<Pair<String, String>> = emptyList()

    /** Whether the item is shown in its form; shown by default. */
    fun isVisible(): Boolean = true

    /** Whether the form needs this item answered before it submits; not by default. */
    fun isRequired(): Boolean = false

    /** The key/value pairs the item adds to the form's request; none by default. */
    fun getRequestParams(): List<Pair<String, String>> = emptyList()

    /** The key/value pairs the item adds to the form's tracking event; none by default. */
    fun getTrackingParams(): List<Pair<String, String>> = emptyList()

    /** The key/value pairs the item adds to the form's analytics event; none by default. */
    fun getAnalyticsParams(): List<Pair<String, String>> = emptyList()

    /** The item's summary as key/value pairs (offer construction); none by default. */
    val summaryPairs: List<Pair<String, String>>
        get() = emptyList()

    /** The pairs sent when the item holds no value; none by default. */
    val emptyPairs: List<Pair<String, String>>
        get() = emptyList()

    /** The pairs the item adds to a search request; none by default. */
    val searchPairs: List<Pair<String, String>>
        get() = emptyList()

    /** The item's chosen names as key/value pairs; none by default. */
    val namePairs: List<Pair<String, String>>
        get() = emptyList()
}
