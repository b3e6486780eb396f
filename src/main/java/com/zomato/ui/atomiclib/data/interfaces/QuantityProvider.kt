package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that carries a quantity, such as the count of a dish in the cart.
 */
interface QuantityProvider {
    val quantity: Int
}
