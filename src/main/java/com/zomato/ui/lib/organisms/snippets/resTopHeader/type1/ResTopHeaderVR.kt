/*
 * View renderer for ResTopHeaderData rows. Each holder wraps a newly built ResTopHeaderView that
 * receives this renderer's interaction, so every row reports to the same callback.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ResTopHeaderVR(
        val interaction: ResTopHeaderView.ResTopHeaderInteraction? = null
) : ViewWidthRenderer<ResTopHeaderData>(ResTopHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ResTopHeaderData> {
        val view = ResTopHeaderView(parent.context, interaction=interaction).apply {
            // The view fills the parent's width and wraps its content height; these params are set
            // before the holder is created.
            layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // The view also acts as the holder's data binder
        return DataViewHolder(view, view)
    }
}
