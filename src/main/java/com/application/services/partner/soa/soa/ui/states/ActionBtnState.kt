/*
 * Immutable action button state (an optional title and an enabled flag) with equality, hashing and
 * toString over both fields, as a data class would have.
 */
package com.application.services.partner.soa.soa.ui.states

class ActionBtnState(
    val title: String?,
    val isEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBtnState) return false

        if (title != other.title) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + if (isEnabled) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ActionBtnState(title=$title, isEnabled=$isEnabled)"
    }
}
