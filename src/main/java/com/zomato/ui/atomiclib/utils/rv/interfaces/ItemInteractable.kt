package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.ItemSpacing

/**
 * Spacing around the item; null uses the list's default spacing.
 */
interface ItemInteractable {
    var itemSpacing: ItemSpacing?
}
