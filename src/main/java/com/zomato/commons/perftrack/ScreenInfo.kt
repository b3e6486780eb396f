/*
 * Serializable pair of optional page and child page names with value-based equality, so instances
 * naming the same pages compare equal and hash alike.
 */
package com.zomato.commons.perftrack

import java.io.Serializable

class ScreenInfo(val pageName: String? = null, val childPageName: String? = null) :
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenInfo) return false

        if (pageName != other.pageName) return false
        if (childPageName != other.childPageName) return false

        return true
    }

    /**
     * Null names contribute 0, so ScreenInfo() hashes to 0.
     */
    override fun hashCode(): Int {
        var result = pageName?.hashCode() ?: 0
        result = 31 * result + (childPageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenInfo(pageName=$pageName, childPageName=$childPageName)"
    }
}
