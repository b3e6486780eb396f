/*
 * Supplies recycler view rows for InfoRailType8Data. Each row is a new InfoRailType8Snippet that
 * fills the parent's width and wraps its height. Later partial updates carrying a
 * ButtonEvent.SelectionEvent change only the selection state of the already bound snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet

class InfoRailSnippetType8VR(
    val interaction: InfoRailType8Snippet.InfoRailType8Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InfoRailType8Data>(InfoRailType8Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType8Data> {
        val infoRailSnippet = InfoRailType8Snippet(parent.context, interaction = interaction)
        infoRailSnippet.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(infoRailSnippet, infoRailSnippet)
    }

    override fun rebindView(
        item: InfoRailType8Data,
        holder: DataViewHolder<InfoRailType8Data>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, then payloads are applied in list order. If several
        // selection events arrive, the snippet ends with the last one's selected value. A payload
        // of another type, or an item view that is not this snippet, is skipped.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ButtonEvent.SelectionEvent) {
                (holder?.itemView as? InfoRailType8Snippet)?.updateSelection(payload.selected)
            }
        }
    }
}
