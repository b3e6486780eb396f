/*
 * Renderer that builds a TextFieldSnippetType3View holder for each TextFieldSnippetType3Data item.
 * viewWidth defaults to 1 and is passed on to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextFieldSnippetType3VR(
    private val interaction: TextFieldSnippetType3Interaction? = null, viewWidth: Int = 1
) : ViewWidthRenderer<TextFieldSnippetType3Data>(TextFieldSnippetType3Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType3Data> {
        val context = parent.context
        // The interaction passed to the renderer is forwarded to every view.
        val view = TextFieldSnippetType3View(ctx = context, interaction = interaction)
        // The same view instance fills both constructor arguments of DataViewHolder.
        return DataViewHolder(view, view)
    }
}
