/*
 * Supplies InfoRailType5Snippet holders for InfoRailType5Data in a recycler list, each built with
 * the renderer's optional InfoRailType5Listener. viewWidth, which defaults to 1, goes only to the
 * base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Listener
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Snippet

class InfoRailSnippetType5VR(
    val interaction: InfoRailType5Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InfoRailType5Data>(InfoRailType5Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType5Data> {
        val snippet = InfoRailType5Snippet(parent.context, interaction = this.interaction)
        // The snippet is both the item view and the target for bound data.
        return DataViewHolder(snippet, snippet)
    }

}
