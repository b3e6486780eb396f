package com.application.services.partner.order.ui.fragments.ordersv2.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** An order's action state: the label its print action shows and whether it is printing now. */
data class OrderActionData(
    val label: String? = null,
    val isPrinting: Boolean = false
)

/** The action state of each order, by order id (the Bluetooth print updates it as a print runs). */
class OrderActionDataStore {
    private val values = MutableStateFlow<Map<String, OrderActionData>>(emptyMap())

    val state: StateFlow<Map<String, OrderActionData>> = values.asStateFlow()

    /**
     * Replaces the state of order [id] with [block]'s result for its current state (null when it has
     * none); a null result removes it.
     */
    fun updateValue(id: String, block: (OrderActionData?) -> OrderActionData?) {
        values.update { current ->
            val updated = block(current[id])
            if (updated == null) current - id else current + (id to updated)
        }
    }
}
