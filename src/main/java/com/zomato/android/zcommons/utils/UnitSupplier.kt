/*
 * Shared no-argument function object that does nothing and returns Unit.
 */
package com.zomato.android.zcommons.utils

object UnitSupplier : () -> kotlin.Unit {
    override operator fun invoke() {}
}
