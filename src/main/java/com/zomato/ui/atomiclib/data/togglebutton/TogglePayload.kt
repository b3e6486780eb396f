/*
 * Holds a toggle's new on/off state with its id and optional extra data, compared by value across
 * all three.
 */
package com.zomato.ui.atomiclib.data.togglebutton

class TogglePayload(
    val state: Boolean,
    val id: String,
    val extraData: Any? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is TogglePayload) return false

        if (state != other.state) { return false }
        if (id != other.id) { return false }
        if (extraData != other.extraData) { return false }

        return true
    }

    override fun hashCode(): Int {
        // A true state starts the hash at 1231 and false at 1237, as Boolean.hashCode gives,
        // before id and extraData are folded in.
        var result = state.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TogglePayload(state=$state, id=$id, extraData=$extraData)"
    }
}
