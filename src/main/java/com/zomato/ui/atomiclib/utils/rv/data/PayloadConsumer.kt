package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A view that applies a partial update ([PayloadData]) to what it shows.
 */
interface PayloadConsumer {
    fun handlePayload(payload: PayloadData)
}
