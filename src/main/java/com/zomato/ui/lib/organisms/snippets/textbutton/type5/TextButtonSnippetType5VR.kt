/*
 * Supplies list rows for TextButtonSnippetType5Data by building one TextButtonSnippetType5View per
 * view holder, and the base class binds each item to its holder.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View.TextButtonSnippetType5Interaction

/**
 * The one interaction passed in is shared by every view this renderer creates, so clicks from all
 * rows reach the same listener. When it is null, clicks do nothing.
 */
class TextButtonSnippetType5VR(private val interaction: TextButtonSnippetType5Interaction? = null) :
    ViewWidthRenderer<TextButtonSnippetType5Data>(TextButtonSnippetType5Data::class.java) {

    /**
     * The view is built with only a context, so it gets no XML attributes or style.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetType5Data> = DataViewHolder<TextButtonSnippetType5Data>(
        TextButtonSnippetType5View(parent.context, interaction = interaction)
    )
}
