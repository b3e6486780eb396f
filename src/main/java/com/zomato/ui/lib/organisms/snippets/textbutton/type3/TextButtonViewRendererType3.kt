/*
 * Creates RecyclerView view holders for TextButtonSnippetDataType3 items, building one
 * TextButtonViewType3 per holder and handing it the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextButtonViewRendererType3(val interaction: TextButtonViewType3.TextButtonType3Interaction? = null) :
    ViewWidthRenderer<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetDataType3> {
        val view = TextButtonViewType3(parent.context, interaction = interaction)
        // Each item stretches to the parent's width, and its height follows the inflated content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view acts as both the holder's item view and its DataBindable, so binding an
        // item calls its setData.
        return DataViewHolder(view, view)
    }

}
