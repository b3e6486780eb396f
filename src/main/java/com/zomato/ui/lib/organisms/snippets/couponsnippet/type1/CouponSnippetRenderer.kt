/*
 * Supplies recycler view holders for CouponSnippetData: each call builds a new
 * CouponSnippetType1View from the parent's context, handing it the renderer's shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CouponSnippetRenderer(
    val interaction: CouponSnippetInteraction,
    count: Int = 1
) : ViewWidthRenderer<CouponSnippetData>(CouponSnippetData::class.java, count) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CouponSnippetData> {
        val ctx: Context = parent.context
        val view = CouponSnippetType1View(ctx, interaction = interaction)
        // The one view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
