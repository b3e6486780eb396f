/*
 * Connects StaggeredRvDataType1 to the list framework. Each new holder gets a fresh
 * StaggeredRvType1View that carries the renderer's interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class StaggeredRvType1ViewRenderer(
    val interaction: StaggeredRvType1View.InteractionListener? = null
) : ViewWidthRenderer<StaggeredRvDataType1>(StaggeredRvDataType1::class.java) {

    /**
     * The same view is passed both as the holder's item view and as the DataBindable that receives
     * the data.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<StaggeredRvDataType1> {
        val view = StaggeredRvType1View(parent.context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}
