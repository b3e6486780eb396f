package com.zomato.ui.atomiclib.utils

/**
 * An item that can be the selected one of its list.
 */
interface SelectableItemData {
    val isSelected: Boolean?
}
