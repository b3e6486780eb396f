/*
 * Renders V2ImageTextSnippetDataType20 rows. createViewHolder builds a
 * V2ImageTextSnippetType20View with the optional interaction and sizes it from the type-20
 * items-per-screen dimen. On every full bind, bindView queues a SquareItemViewAction to run once
 * the item view is laid out and then delegates the data binding to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20View

/**
 * Renderer for V2ImageTextSnippetDataType20; viewWidth is passed to the base renderer and used by
 * applyDimens in createViewHolder.
 */
class ImageTextViewRendererV2Type20(val interaction: V2ImageTextSnippetType20Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetDataType20>(V2ImageTextSnippetDataType20::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType20> {
        val v = V2ImageTextSnippetType20View(parent.context, interaction = interaction)
        applyDimens(v, R.dimen.items_per_screen_image_text_v2_type_20, viewWidth)
        return DataViewHolder<V2ImageTextSnippetDataType20>(v, v)
    }
    /**
     * The action is queued before super.bindView runs, but it executes only after layout, so it
     * sees the view's measured size. A null holder passes a null view to runWhenLaidOut.
     */
    override fun bindView(item: V2ImageTextSnippetDataType20, holder: DataViewHolder<V2ImageTextSnippetDataType20>?) {
        ViewUtils2.runWhenLaidOut(holder?.itemView, SquareItemViewAction(holder))
        super.bindView(item, holder)
    }
}
