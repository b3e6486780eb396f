/*
 * Value object carrying minimum line counts for title, subtitle and subtitle2, with equality over
 * all three.
 */
package com.zomato.ui.lib.data

class LineCountChangePayload(
    @JvmField val titleMinLines: Int = Int.MIN_VALUE,
    @JvmField val subtitleMinLines: Int = Int.MIN_VALUE,
    @JvmField val subtitle2MinLines: Int = Int.MIN_VALUE) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineCountChangePayload) return false

        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false

        return true
    }

    /**
     * Mixes the counts with multiplier 31, wrapping on Int overflow. For example, (1, 2, 3) gives
     * 1*31+2 = 33, then 33*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        return result
    }

    override fun toString(): String {
        return "LineCountChangePayload(titleMinLines=$titleMinLines, subtitleMinLines=$subtitleMinLines, subtitle2MinLines=$subtitle2MinLines)"
    }
}
