/*
 * Renderer for DataViewHolder rows that binds the item and then sizes VisibleCardsHolder cards.
 * Before ViewUtils2.updateCardWidth runs, the item can choose the card height and a column count.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.ColumnCountProvider
import com.zomato.ui.atomiclib.data.interfaces.HasSnippetHeight
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

abstract class ViewWidthRenderer<DATA : SnippetItem>(clazz: Class<out DATA>, val viewWidth: Int = 1) : CommonViewRenderer<DATA, DataViewHolder<DATA>>(clazz) {
    override fun bindView(item: DATA, d: DataViewHolder<DATA>?) {
        super.bindView(item, d)
        d?.setData(item)
        if (item is VisibleCardsHolder) {
            // Non-positive heights fall back to wrap content
            val snippetHeight = if (item is HasSnippetHeight) {
                item.snippetHeight?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Items without ColumnCountProvider pass null as extraSpace, the same value
            // FixedWidthRenderer passes.
            val colCount = if (item is ColumnCountProvider) {
                item.getColumnCount()
            } else {
                null
            }
            ViewUtils2.updateCardWidth(
                data = item,
                holder = d,
                layoutType = viewWidth,
                height = snippetHeight,
                extraSpace = colCount
            )
        }
    }
}
