/*
 * Closed set of list edit commands, each carrying the positions and items that one adapter update
 * needs.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

sealed class RvPayload {
    class InsertItem(val position: Int, val item: SnippetItem) : RvPayload()
    class InsertItems(val position: Int, val itemList: List<SnippetItem>) : RvPayload()
    /**
     * Carries an arbitrary payload object rather than a SnippetItem.
     */
    class ChangeItem(val position: Int, val payload: Any) : RvPayload()
    class RemoveItem(val position: Int) : RvPayload()
    class MoveItem(val fromPosition: Int, val toPosition: Int) : RvPayload()
    class ReplaceItem(val position: Int, val item: SnippetItem) : RvPayload()
}
