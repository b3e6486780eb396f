package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.ItemSpacing

/**
 * An item that gives its own spacing (in dp) to the list that lays it out; null leaves the
 * list's default spacing.
 */
interface ItemSpacingProvider {
    fun getItemSpacing(): ItemSpacing?
}
