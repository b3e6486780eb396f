/*
 * A list row holding string items and an expanded flag, compared and hashed by both fields.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class StringListModel(var expanded: Boolean, val stringList: List<ListItem>) : ListItem {
    /**
     * The key comes from hashCode, so equal models share a key, and toggling expanded changes the
     * key.
     */
    fun getKey() = hashCode().toString()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringListModel) return false

        if (expanded != other.expanded) return false
        if (stringList != other.stringList) return false

        return true
    }

    override fun hashCode(): Int {
        // Flipping expanded alone changes the result, because true and false hash to 1231 and
        // 1237.
        var result = expanded.hashCode()
        result = 31 * result + stringList.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringListModel(expanded=$expanded, stringList=$stringList)"
    }
}
