/*
 * Exposes a width and height through IntRangeProvider, with the width as the minimum and the
 * height as the maximum.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import java.io.Serializable

/**
 * A side that is not passed stays Int.MIN_VALUE.
 */
open class SimpleImageDimension(val width: Int = Int.MIN_VALUE, val height: Int = Int.MIN_VALUE) :
    Serializable, IntRangeProvider {
    final override fun getMin(): Int = width
    final override fun getMax(): Int = height
}
