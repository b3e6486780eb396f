/*
 * Declares one value that can be read as a nullable Float, Int or Boolean.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface NullableSpacingValues {
    fun getFloatValue(): Float?
    fun getIntValue(): Int?
    fun getBooleanValue(): Boolean?
}
