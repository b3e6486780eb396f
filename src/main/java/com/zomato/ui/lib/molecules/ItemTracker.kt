/*
 * Lets a view mark an item as seen by id, and later remove that mark.
 */
package com.zomato.ui.lib.molecules

interface ItemTracker {
    fun markItemSeen(itemId: String?)
    fun unmarkItemSeen(itemId: String?)
}
