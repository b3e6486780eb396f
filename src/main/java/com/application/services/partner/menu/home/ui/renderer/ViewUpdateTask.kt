/*
 * Deferred view update that runs as a Runnable: kind picks the action, and target and payload are
 * cast to the types that action needs. Kind 0 submits the filters of a FiltersListRVData to the
 * list adapter of a FilterItemBinding. Any other kind attaches an EditTextClickHandler to a
 * SushiTextView for a MenuItemViewHolder.
 */
package com.application.services.partner.menu.home.ui.renderer

import com.application.services.partner.menu.databinding.FilterItemBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

internal class ViewUpdateTask(private val kind: Int, private val target: Any, private val payload: Any) : Runnable {

    override fun run() {
        when (kind) {
            // Pushes the filters into the list adapter.
            0 -> {
                // The casts are unchecked, so a target or payload of the wrong type throws
                // ClassCastException when the task runs.
                val b = target as FilterItemBinding
                val data = payload as FiltersListRVData
                // Nothing is submitted when the list has no adapter or its adapter is not a
                // ListAdapter.
                b.filtersList.adapter?.let {
                    (it as? ListAdapter)?.submitList(data.filtersList)
                }
            }
            // Attaches the click handler to the text view.
            else -> {
                val view = target as SushiTextView
                val holder = payload as MenuItemViewHolder
                view.setOnDebouncedClickListener(
                    EditTextClickHandler(view, holder)
                )
            }
        }
    }
}
