/*
 * Creates V3ImageTextSnippetType6View views for V3ImageTextSnippetType6Data list items, passing
 * the optional button click listener through as the view's interaction. No width argument or
 * layout params are applied here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View

class V3ImageTextViewRendererType6(
    val interaction: V3ImageTextSnippetType6View.ButtonClickListener? = null,
) : ViewWidthRenderer<V3ImageTextSnippetType6Data>(V3ImageTextSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType6Data> {
        val context = parent.context
        val view = V3ImageTextSnippetType6View(context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
