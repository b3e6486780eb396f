package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Whether the list draws its decoration, and its border decoration, around the item.
 */
interface BorderDecorationToggle {
    var shouldUseDecoration: Boolean?
    var shouldUseBorderDecoration: Boolean?
}
