package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextViews
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

/**
 * Renders SimpleTextData; the SimpleTextViews instance is passed twice, as item view and as
 * binder of the data.
 */
class SimpleTextViewRender :
    ViewWidthRenderer<SimpleTextData>(SimpleTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleTextData> {
        val view = SimpleTextViews(parent.context)
        return DataViewHolder(view, view)
    }
}
