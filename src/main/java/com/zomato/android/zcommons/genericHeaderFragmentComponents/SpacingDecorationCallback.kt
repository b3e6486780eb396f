/*
 * Decoration callback that ignores its left, top and right offsets and its bottom lambda, and
 * always returns null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

internal object SpacingDecorationCallback: (Int, Int, Int, (Int) -> Int) -> Int? {
    override fun invoke(left: Int, top: Int, right: Int, bottomSpacingLambda: (Int) -> Int): Int? = null
}
