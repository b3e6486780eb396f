/*
 * Supplies TagLayoutItemView rows from the type3 package for TagLayoutItemDataType3, giving each
 * view the renderer's interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView

class TagLayoutVewRendererType3(
    val interaction: TagLayoutItemView.TagLayoutItemInteraction? = null): ViewWidthRenderer<TagLayoutItemDataType3>(TagLayoutItemDataType3::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutItemDataType3> {
        val context = parent.context
        // The interaction defaults to null and is shared by every view this renderer creates.
        val view = TagLayoutItemView(context,interaction =  interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
