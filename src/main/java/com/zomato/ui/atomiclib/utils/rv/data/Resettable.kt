/*
 * Declares a single method, reset(), that takes and returns nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface Resettable {
    fun reset()
}
