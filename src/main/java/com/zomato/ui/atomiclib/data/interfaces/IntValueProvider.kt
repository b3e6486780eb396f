/*
 * Contract for reading one non-null Int, unlike IntegerProvider, whose value may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IntValueProvider {
    fun getIntValue(): Int
}
