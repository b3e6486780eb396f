/*
 * Holds an optional height and width and compares and hashes them by value, so two instances with
 * the same numbers, or both null, are equal.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

class OverlappingViewDimension(val height: Int? = null, val width: Int? = null) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlappingViewDimension) return false

        if (this.height != other.height) return false

        if (this.width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value. For example, height 2 and width 3 give 31*2+3 = 65.
        var result = this.height.hashCode()
        result = 31 * result + this.width.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverlappingViewDimension(height=$height, width=$width)"
    }
}
