/*
 * Gives the same fixed spacing for any position passed in, whatever its value.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

internal class TertiarySpacingProvider(private val spacing: Int) : (Int) -> Int {
    override fun invoke(int: Int): Int = spacing
}
