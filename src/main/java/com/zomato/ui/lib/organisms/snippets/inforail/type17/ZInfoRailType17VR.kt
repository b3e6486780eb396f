package com.zomato.ui.lib.organisms.snippets.inforail.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renderer for InfoRailType17Data: each snippet gets its own copy of the child renderers, which
 * decide the snippet types the rail can draw.
 */
class ZInfoRailType17VR(
    private val interaction: InfoRailType17View.InfoRailType17Interaction? = null,
    private val renderers: List<CommonViewRenderer<out SnippetItem, out RecyclerView.ViewHolder>>? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<InfoRailType17Data>(InfoRailType17Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType17Data> {
        val snippet = InfoRailType17View(
            parent.context,
            list = renderers?.let { ArrayList<Any?>(it) },
            interaction = interaction,
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippet, snippet)
    }
}
