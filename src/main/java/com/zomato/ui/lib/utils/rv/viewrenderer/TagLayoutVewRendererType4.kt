/*
 * Supplies TagLayoutViewType4 rows for TagLayoutDataType4 and passes its viewWidth, defaulting to
 * 1, on to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutViewType4

class TagLayoutVewRendererType4(viewWidth: Int = 1) : ViewWidthRenderer<TagLayoutDataType4>(TagLayoutDataType4::class.java, viewWidth)
{
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType4> {
        val context = parent.context
        // No interaction or layout params are set, so the view is built from the context alone.
        val view = TagLayoutViewType4(context)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
