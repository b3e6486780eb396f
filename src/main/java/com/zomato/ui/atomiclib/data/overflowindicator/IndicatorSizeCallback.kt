package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * Overrides the size of an indicator's dots: whether the override applies (null leaves it to the
 * indicator), and the size in pixels for each index.
 */
interface IndicatorSizeCallback {
    fun isSizeOverrideEnabled(): Boolean?

    fun getSize(index: Int): Int?
}
