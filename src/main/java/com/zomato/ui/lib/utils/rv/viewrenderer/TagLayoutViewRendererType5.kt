/*
 * Supplies ZTagLayout5 rows for TagLayoutDataType5, giving each view the renderer's optional
 * interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

class TagLayoutViewRendererType5(
    val interaction: ZTagLayout5.TagLayoutType5Interaction? = null
): ViewWidthRenderer<TagLayoutDataType5>(TagLayoutDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType5> {
        val context = parent.context
        // The interaction defaults to null and is shared by every view this renderer creates.
        val view = ZTagLayout5(context,interaction = interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
