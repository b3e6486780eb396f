/*
 * Predicate over adapter positions that returns true for any integer it receives.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

internal object AlwaysTrueSecond: (Int) -> Boolean {
    override fun invoke(int: Int) = true
}
