/*
 * Supplies TagLayoutView rows for TagLayoutDataType1 and passes its viewWidth, defaulting to 1, on
 * to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutView

class TagLayoutVewRendererType1(val interaction: TagLayoutView.TagLayoutInteraction? = null, viewWidth: Int = 1) : ViewWidthRenderer<TagLayoutDataType1>(TagLayoutDataType1::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType1> {
        val context = parent.context
        // Every view from one renderer shares the same interaction, which is null unless one was
        // given.
        val view = TagLayoutView(context, interaction = interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
