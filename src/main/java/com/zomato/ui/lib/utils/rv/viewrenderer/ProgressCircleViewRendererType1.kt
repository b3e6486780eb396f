/*
 * Renders ProgressCircleDataType2 items with a ProgressSnippetType1Layout and passes viewWidth,
 * which defaults to 1, to the base renderer. The layout is given to DataViewHolder twice. bindView
 * runs the base binding and then hands the item to the holder's setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.progress.ProgressCircleDataType2
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Layout
import android.view.ViewGroup

class ProgressCircleViewRendererType1(viewWidth: Int = 1) :
    ViewWidthRenderer<ProgressCircleDataType2>(
        ProgressCircleDataType2::class.java,
        viewWidth
    ) {

    override fun bindView(item: ProgressCircleDataType2, holder: DataViewHolder<ProgressCircleDataType2>?) {
        super.bindView(item, holder)
        // When the holder is null, no data is set.
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProgressCircleDataType2> {
        val layout = ProgressSnippetType1Layout(parent.context)
        return DataViewHolder(layout, layout)
    }
}
