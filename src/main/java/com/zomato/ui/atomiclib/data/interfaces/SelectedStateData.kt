package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that reports whether it is selected.
 */
interface SelectedStateData {
    val isSelected: Boolean?
}
