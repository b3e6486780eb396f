/*
 * Creates RecyclerView view holders for ZV3ImageTextSnippetDataType42 items, each wrapping a new
 * V3ImageTextType42Snippet whose width comes from an items-per-screen dimension.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextViewRendererType42(
    val interaction: V3ImageTextType42Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType42>(ZV3ImageTextSnippetDataType42::class.java, viewWidth) {

    /**
     * Each call builds a new snippet that shares the one listener and sets its width from the
     * dimension and viewWidth. The snippet is passed twice to DataViewHolder, as its view and
     * again as the second argument.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType42> {
        val snippet = V3ImageTextType42Snippet(parent.context, interaction = interaction)
        snippet.apply {
            ViewUtils2.setViewWidthForItemsPerScreen(
                this,
                R.dimen.items_per_screen_image_text_v3_type_42,
                viewWidth
            )
        }
        return DataViewHolder(snippet, snippet)
    }
}
