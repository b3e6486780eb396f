/*
 * Singleton Int predicate that returns true for every value.
 */
package com.zomato.android.zcommons.filters.utils

object TrueIntFunction : (Int) -> Boolean {
    override fun invoke(p: Int): Boolean {
        return true
    }
}
