/*
 * Declares a read-only item count that an implementer supplies.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

interface CountProvider {
    val count: Int
}
