/*
 * Contract for accepting a non-null Float value pushed in by a caller.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface FloatSetter {
    fun setFloatValue(value: Float)
}
