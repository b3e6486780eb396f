/*
 * Renderer that builds FooterSnippetType2View holders for FooterSnippetType2Data items in a
 * RecyclerView. It passes its optional interaction to every view it creates, so all clicks reach
 * the same callback.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FooterSnippetType2VR(val interaction: FooterSnippetType2Interaction? = null) :
    ViewWidthRenderer<FooterSnippetType2Data>(FooterSnippetType2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FooterSnippetType2Data> {
        val view =
            FooterSnippetType2View(parent.context, interaction = interaction).apply {
                // Width fills the parent and height wraps the content.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        return DataViewHolder(view, view)
    }
}
