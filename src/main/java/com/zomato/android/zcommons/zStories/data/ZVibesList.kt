/*
 * Wraps a nullable list of ZStoriesNetworkData with an optional orientation string, and compares,
 * hashes and prints both fields.
 */
package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

class ZVibesList(
    val vibesList: List<ZStoriesNetworkData>?,
    val orientation: String? = null,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZVibesList) return false

        if (vibesList != other.vibesList) return false
        if (orientation != other.orientation) return false

        return true
    }

    /**
     * For example, a null vibesList with orientation "x" gives 31 * 0 + 120 = 120.
     */
    override fun hashCode(): Int {
        var result = vibesList?.hashCode() ?: 0
        result = 31 * result + (orientation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZVibesList(" +
            "vibesList=$vibesList" +
            ", orientation=$orientation" +
            ")"
    }
}
