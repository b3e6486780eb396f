/*
 * Exposes a read-only, nullable selected state for an item.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SelectableItem {
    val isSelected: Boolean?
}
