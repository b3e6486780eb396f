package com.application.services.uikit.utils.recyclerview.data.list

/**
 * Holds an item's change payload; items implement HasPairs by delegating to one.
 */
class PayloadHolder : HasPairs {

    override var payload: Any? = null

    // Returns the payload and clears it.
    fun consume(): Any? = consumePayload()
}
