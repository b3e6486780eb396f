/*
 * Exposes one read-only value of any type, possibly null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ValueProvider {
    val value: Any?
}
