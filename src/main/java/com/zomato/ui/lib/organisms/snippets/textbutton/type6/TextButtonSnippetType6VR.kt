/*
 * Lets a RecyclerView adapter build TextButtonSnippetType6View holders for
 * TextButtonSnippetType6Data items.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Every view this renderer creates receives the same optional interaction, so all rows share one
 * instance.
 */
class TextButtonSnippetType6VR(val interaction: TextButtonSnippetType6Interaction? = null) :
    ViewWidthRenderer<TextButtonSnippetType6Data>(TextButtonSnippetType6Data::class.java) {
    /**
     * Only the parent's context is used; the new view is not attached to the parent here.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetType6Data> {
        return DataViewHolder(
            TextButtonSnippetType6View(
                ctx = parent.context,
                interaction = interaction
            )
        )
    }
}
