/*
 * Tells whether a position is the adapter's last item (with 5 items, only position 4 matches), and
 * answers false when no adapter is set.
 */
package com.application.services.partner.promos.viewrenderers

import androidx.recyclerview.widget.RecyclerView

class IsLastItemPredicate(private val recyclerView: RecyclerView) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean =
        recyclerView.adapter?.run { position == itemCount - 1 } ?: false

}
