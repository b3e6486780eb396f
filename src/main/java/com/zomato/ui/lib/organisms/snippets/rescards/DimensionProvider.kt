/*
 * Exposes a required minimum and maximum dimension as non-null Ints.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface DimensionProvider {
    val minDimension: Int
    val maxDimension: Int
}
