/*
 * Renders SimpleTextIconData rows by creating a SimpleTextIconView from the parent's context. The
 * view is wrapped in a DataViewHolder as both the item view and the data binder; no listener is
 * passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextIconView
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData

class SimpleTextIconFontViewRender :
    ViewWidthRenderer<SimpleTextIconData>(SimpleTextIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleTextIconData> {
        val view = SimpleTextIconView(parent.context)
        return DataViewHolder(view, view)
    }
}
