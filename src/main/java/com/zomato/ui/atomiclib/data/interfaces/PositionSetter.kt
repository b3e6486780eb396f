/*
 * Contract for an object whose Int position callers can both read and write.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface PositionSetter {
    var position: Int
}
