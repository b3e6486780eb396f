/*
 * Shows a list of columns, each a list of snippet items, as a horizontal strip that repeats
 * without end. getItemCount reports Int.MAX_VALUE once any column is stored, and onBindViewHolder
 * maps each position back to a column by modulo. It then refills the recycled vertical
 * LinearLayout with views built by the ViewGenerator, which also decides which items get a view
 * and what spacing is applied.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

internal class StaggeredRvAdapter(
    private val context: Context,
    private val viewGenerator: StaggeredRvType1View.ViewGenerator,
) : HelperAdapter<Any, RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Columns repeat endlessly; with no columns there is nothing to repeat
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let {
            val view = (holder.itemView as? LinearLayout)
            // Holders are recycled, so views from the column bound earlier must be removed before
            // the new column is added.
            view?.removeAllViews()
            // index advances for every item passed to createItemView, including items that yield
            // no view; the generator uses its parity to alternate margins.
            var index = 0
            // Each position shows one column, cycling through the stored columns
            (items[position % items.size] as List<SnippetItem>).forEach { item ->
                var itemSpacing: Int
                viewGenerator.createItemView(index++, item)?.let {
                    itemSpacing = viewGenerator.getItemSpacing(item)
                    // The spacing is applied to the column container, not to the item view, once
                    // for each item that produced a view.
                    ViewUtils.setMargins(view, itemSpacing)
                    view?.addView(it)
                }
            }
        }
    }

    /**
     * Each holder is a vertical, wrap_content LinearLayout that holds one column's item views
     * stacked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            },
        )
    }

    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)
}
