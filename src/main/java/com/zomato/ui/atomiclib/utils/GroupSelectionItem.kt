/*
 * Lets an item report its group id and read or set its nullable selection.
 */
package com.zomato.ui.atomiclib.utils

interface GroupSelectionItem {
    fun getGroupId(): String?
    fun isSelected(): Boolean?
    fun setSelected(isSelected: Boolean?)
}
