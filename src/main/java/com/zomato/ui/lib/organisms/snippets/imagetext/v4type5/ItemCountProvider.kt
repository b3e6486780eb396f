/*
 * Declares one getter that returns an item count or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

interface ItemCountProvider {
    fun getItemCount(): Int?
}
