/*
 * Contract for reading one Int that may be null, unlike IntValueProvider.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IntegerProvider {
    fun getInteger(): Int?
}
