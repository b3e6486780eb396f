package com.application.services.uikit.utils.recyclerview.data.list

/**
 * An item that carries a one-shot change payload for its renderer: set before the list is
 * updated, read once by the renderer's partial bind, then cleared.
 */
interface HasPairs {

    var payload: Any?

    // Sets the payload the renderer reads on its next partial bind.
    fun addPair(pair: Any?) {
        payload = pair
    }

    fun clearPayload(payload: Any?) {
        this.payload = null
    }

    // Returns the payload and clears it, so a second call gives null.
    fun consumePayload(): Any? = payload.also { clearPayload(it) }

    /** The same one-shot read under the name the list items use. */
    fun takePayload(): Any? = consumePayload()

    /**
     * The payload handed to the adapter when an item changes: the changed item itself.
     */
    data class ListItemChangePayload(val item: Any?) {
        companion object {
            fun create(item: Any?): ListItemChangePayload = ListItemChangePayload(item)
        }
    }
}
