/*
 * Renders ZTextSnippetType6Data items by creating a ZTextSnippetType6View per holder, applying a
 * fixed width setting, and wrapping the view in a DataViewHolder. The optional interaction is
 * shared by every created view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View

/**
 * A null interaction is passed through to each view unchanged.
 */
class TextSnippetType6VR(val interaction: ZTextSnippetType6View.ZTextSnippetType6ViewInteraction? = null): ViewWidthRenderer<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType6Data> {
        return DataViewHolder(
            ZTextSnippetType6View(parent.context, interaction = interaction).apply {
                // This runs once per created view with 1.0f and 1; binding does not change these
                // width settings afterwards.
                setItemsPerScreenWidth(1.0f, 1)
            }
        )
    }
}
