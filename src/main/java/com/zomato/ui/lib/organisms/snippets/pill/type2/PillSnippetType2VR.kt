/*
 * Builds RecyclerView holders for PillSnippetType2Data rows. Each holder wraps a new
 * PillSnippetType2View that spans the parent's width, wraps its content height and reports to the
 * given interaction.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PillSnippetType2VR(
    val interaction: PillSnippetType2View.Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<PillSnippetType2Data>(
    PillSnippetType2Data::class.java,
    viewWidth,
) {
    override fun createViewHolder(
        parent: ViewGroup,
    ): DataViewHolder<PillSnippetType2Data> {
        val view = PillSnippetType2View(parent.context, listener = interaction)
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

        // The view fills both holder arguments because it is also the DataBindable that receives
        // the row's data.
        val dataViewHolder =
            DataViewHolder<PillSnippetType2Data>(view, view)
        return dataViewHolder
    }
}
