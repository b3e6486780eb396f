/*
 * Serializable payload with one selected flag, compared and hashed by that flag alone.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

class SelectSnippetPayload(val selected: Boolean) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSnippetPayload) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        // The same values Boolean.hashCode gives for true and false.
        return if (selected) 1231 else 1237
    }

    override fun toString(): String {
        return "SelectSnippetPayload(isSelected=$selected)"
    }

}
