/*
 * Supplies TagLayoutItemView rows from the type2 package for ZTagLayoutItemDataType2, giving each
 * view the renderer's click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2

class TagLayoutVewRendererType2(
    val interaction: TagLayoutItemView.TagClickListener? = null): ViewWidthRenderer<ZTagLayoutItemDataType2>(ZTagLayoutItemDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTagLayoutItemDataType2> {
        val context = parent.context
        // The listener defaults to null and is shared by every view this renderer creates.
        val view = TagLayoutItemView(context,interaction =  interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
