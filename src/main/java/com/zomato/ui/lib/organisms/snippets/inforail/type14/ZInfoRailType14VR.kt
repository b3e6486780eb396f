/*
 * Renders InfoRailType14Data items in a RecyclerView by building one InfoRailType14View per view
 * holder. The interaction callback and the optional nested renderer list given here are passed to
 * every view it creates. viewWidth goes unchanged to ViewWidthRenderer, together with the data
 * class used as this renderer's item type.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZInfoRailType14VR(
    private val interaction: InfoRailType14View.InfoRailType14Interaction? = null,
    viewWidth: Int = 1,
    private val viewRenderers: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : ViewWidthRenderer<InfoRailType14Data>(InfoRailType14Data::class.java, viewWidth) {

    /**
     * Gives the new view match-parent width and wrap-content height before returning it. It then
     * passes that same view as both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType14Data> {
        val view = InfoRailType14View(
            context = parent.context,
            interaction = interaction,
            viewRenderers = viewRenderers
        )
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
