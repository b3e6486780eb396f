package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An item whose view reacts to a tap; a null action means the item is not clickable.
 */
interface BorderHolder {
    val clickAction: ActionItemData?
}
