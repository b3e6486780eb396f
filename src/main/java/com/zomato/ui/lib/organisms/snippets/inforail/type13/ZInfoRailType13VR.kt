/*
 * Renderer that creates type-13 rail rows: each view holder wraps a new InfoRailType13View given
 * this same renderers list, so the inner rail draws nested snippets with the caller's renderers.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZInfoRailType13VR(
    val renderers: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : ViewWidthRenderer<ZInfoRailType13Data>(ZInfoRailType13Data::class.java) {

    /**
     * Passes renderers by name to skip attrs and defStyleAttr; a null list gives a rail with no
     * adapter.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRailType13Data> {
        return DataViewHolder<ZInfoRailType13Data>(
            InfoRailType13View(parent.context, list = renderers)
        )
    }
}
