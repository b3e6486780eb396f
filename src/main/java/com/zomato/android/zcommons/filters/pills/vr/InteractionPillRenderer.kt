/*
 * Renders LayoutPillData items as PillContainerView holders. Each holder gets the renderer's
 * required pill listener when it is created, not at bind time.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.LayoutPillData
import com.zomato.android.zcommons.filters.pills.view.PillContainerView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InteractionPillRenderer(
    val interaction: PillView.PillListener
) : ViewWidthRenderer<LayoutPillData>(LayoutPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LayoutPillData> {
        val view = PillContainerView(parent.context).apply {
            // The qualified reference reads the renderer's interaction field, not any member of
            // the same name on the view inside apply.
            setPillInteraction(this@InteractionPillRenderer.interaction)
        }
        return DataViewHolder(view, view)
    }
}
