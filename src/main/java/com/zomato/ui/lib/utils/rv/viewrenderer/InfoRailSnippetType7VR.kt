/*
 * Supplies InfoRailType7View holders for InfoRailType7Data, each built with the renderer's
 * optional InfoRailType7Interaction. viewWidth, which defaults to 1, goes only to the base class,
 * and this renderer sets no layout params or item sizing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7View

class InfoRailSnippetType7VR(
    val interaction: InfoRailType7Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InfoRailType7Data>(InfoRailType7Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType7Data> {
        val snippet = InfoRailType7View(parent.context, interaction = interaction)
        // The view fills both holder roles, as the item view and as the data target.
        return DataViewHolder<InfoRailType7Data>(snippet, snippet)
    }

}
