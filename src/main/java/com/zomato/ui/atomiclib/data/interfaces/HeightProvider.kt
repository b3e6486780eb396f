/*
 * Contract for reporting a height as a plain, non-null Int.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface HeightProvider {
    fun getHeight(): Int
}
