/*
 * Connects ZInfoRailType18Data items to InfoRailType18Snippet views in a RecyclerView. The
 * renderer passes its data class and view width up to ViewWidthRenderer. For each holder it builds
 * a new snippet that shares the renderer's listener and renderer list.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1, and list is passed unchanged to every snippet this renderer creates.
 */
class ZInfoRailType18VR(
    interaction: InfoRailType18Snippet.InfoRailType18Listener? = null,
    viewWidth: Int = 1,
    private val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null,
) : ViewWidthRenderer<ZInfoRailType18Data>(
    ZInfoRailType18Data::class.java, viewWidth,
) {
    private val interaction: InfoRailType18Snippet.InfoRailType18Listener? = interaction

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRailType18Data> {
        val snippet =
            InfoRailType18Snippet(parent.context, interaction = interaction, list = list).apply {
                // Each snippet fills the parent's width and sizes its height to its content.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        // The same snippet instance is given for both arguments of the DataViewHolder constructor.
        return DataViewHolder<ZInfoRailType18Data>(snippet, snippet)
    }
}
