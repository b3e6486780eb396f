/*
 * Contract for a pair of non-null Int bounds, read through getMin and getMax.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IntRangeProvider {
    fun getMin(): Int
    fun getMax(): Int
}
