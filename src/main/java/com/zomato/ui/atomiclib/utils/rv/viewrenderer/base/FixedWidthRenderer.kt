/*
 * Renderer for WindowAwareViewHolder rows whose card width comes from a fixed layout type. It
 * binds data through the holder. Then, for VisibleCardsHolder items only, it passes viewWidth to
 * ViewUtils2.updateCardWidth with wrap-content height and no extra space.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

abstract class FixedWidthRenderer<DATA : SnippetItem>(clazz: Class<out DATA>, val viewWidth: Int = 1) : CommonViewRenderer<DATA, WindowAwareViewHolder<DATA>>(clazz) {
    override fun bindView(item: DATA, g: WindowAwareViewHolder<DATA>?) {
        super.bindView(item, g)
        g?.setData(item)
        if (item is VisibleCardsHolder) {
            ViewUtils2.updateCardWidth(
                data = item,
                holder = g,
                layoutType = viewWidth,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                extraSpace = null
            )
        }
    }
}
