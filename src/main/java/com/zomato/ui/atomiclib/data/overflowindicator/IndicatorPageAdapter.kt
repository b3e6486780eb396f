package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * A pager adapter that chooses how the indicator draws each page: type 1 is drawn as an arrow,
 * any other type as a dot.
 */
interface IndicatorPageAdapter {
    fun getIndicatorType(position: Int): Int
}
