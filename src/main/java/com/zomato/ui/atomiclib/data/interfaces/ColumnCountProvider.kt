/*
 * Contract for reporting a column count, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ColumnCountProvider {
    fun getColumnCount(): Int?
}
