/*
 * Wraps a (T, T) -> Int function as a standard Comparator.
 */
package com.zomato.chatsdk.utils

internal class FunctionComparator<T>(private val comparison: (T, T) -> Int) : Comparator<T> {
    override fun compare(o1: T, o2: T) = comparison(o1, o2)
}
