/*
 * Supplies TagLayoutType6View rows for TagLayoutDataType6, giving each view the renderer's
 * optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View

class TagLayoutViewRendererType6(
    val interaction: TagLayoutType6View.TagLayoutInteraction? = null): ViewWidthRenderer<TagLayoutDataType6>(TagLayoutDataType6::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType6> {
        val context = parent.context
        // The interaction defaults to null and is shared by every view this renderer creates.
        val view = TagLayoutType6View(context,interaction =  interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
